/*
 * Wraps the camera activity layout, whose root is itself a FragmentContainerView, so both exposed
 * fields point to that same root object. inflate builds the tree with no parent and hands it to
 * bind, which checks the view for null and casts it.
 */
package app.binding.camera;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import java.util.Objects;

import app.imagepicker.LayoutRes;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView containerView;

  public ActivityCameraBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutRes.activity_camera, null, false));
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is done here because the container is the root itself. A root of any other
    // type fails on this cast with ClassCastException.
    FragmentContainerView containerView = (FragmentContainerView) rootView;

    return new ActivityCameraBinding((FragmentContainerView) rootView, containerView);
  }
}
