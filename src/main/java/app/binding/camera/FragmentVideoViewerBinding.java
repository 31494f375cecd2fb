/*
 * Binds the video viewer screen: a FrameLayout root containing a VideoView and two TypeBtn
 * controls. The TypeBtn controls come from the btnBack and btnPost ids, which the gallery layout
 * also uses. bind checks those three ids in order and exposes the root twice, as rootView and
 * frameLayout, which are the same object.
 */
package app.binding.camera;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.calsavia.blj.imagepicker.camera.widget.TypeBtn;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

public final class FragmentVideoViewerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TypeBtn backTypeButton;

  @NonNull
  public final TypeBtn postTypeButton;

  @NonNull
  public final VideoView videoView;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  public FragmentVideoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull TypeBtn backTypeButton, @NonNull TypeBtn postTypeButton,
      @NonNull VideoView videoView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.backTypeButton = backTypeButton;
    this.postTypeButton = postTypeButton;
    this.videoView = videoView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutRes.fragment_video_viewer, null, false));
  }

  @NonNull
  public static FragmentVideoViewerBinding bind(@NonNull View rootView) {
    // Order matters only for reporting. With btnBack present and both btnPost and video_viewer
    // absent, the exception names btnPost, because the block exits at the first null.
    int id;
    missingId: {
      id = IdRes.btnBack;
      TypeBtn backTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (backTypeButton == null) {
        break missingId;
      }

      id = IdRes.btnPost;
      TypeBtn postTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (postTypeButton == null) {
        break missingId;
      }

      id = IdRes.video_viewer;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast comes before the final root cast, so a non-FrameLayout root fails here with
      // ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new FragmentVideoViewerBinding((FrameLayout) rootView, backTypeButton, postTypeButton,
          videoView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
