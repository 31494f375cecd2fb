/*
 * Binds the gallery screen: a ConstraintLayout root with a NoScrollViewPager, back, delete and
 * share ImageButtons, two TypeBtn controls for back and post, and a nested ConstraintLayout named
 * cutoutSafeArea. bind requires all seven ids, checks them in order, and throws naming the first
 * one absent. inflate supplies it with a freshly built, detached tree.
 */
package app.binding.camera;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsavia.blj.imagepicker.camera.widget.TypeBtn;
import com.calsavia.blj.imagepicker.view.NoScrollViewPager;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backImageButton;

  /**
   * Distinct from backImageButton: this one comes from btnBack and the other from back_button, so
   * both ids must exist in the layout.
   */
  @NonNull
  public final TypeBtn backTypeButton;

  @NonNull
  public final TypeBtn postTypeButton;

  @NonNull
  public final ConstraintLayout cutoutSafeArea;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backImageButton, @NonNull TypeBtn backTypeButton,
      @NonNull TypeBtn postTypeButton, @NonNull ConstraintLayout cutoutSafeArea,
      @NonNull ImageButton deleteButton, @NonNull ImageButton shareButton,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.backTypeButton = backTypeButton;
    this.postTypeButton = postTypeButton;
    this.cutoutSafeArea = cutoutSafeArea;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's own layout_ attributes are dropped. The
    // returned root belongs to no container until the caller adds it.
    return bind(inflater.inflate(LayoutRes.fragment_gallery, null, false));
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // For example, if back_button, btnBack and btnPost resolve but cutout_safe_area does not, id
    // still holds cutout_safe_area when the block is left, and the NullPointerException names it.
    int id;
    missingId: {
      id = IdRes.back_button;
      ImageButton backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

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

      id = IdRes.cutout_safe_area;
      ConstraintLayout cutoutSafeArea = ViewBindings.findChildViewById(rootView, id);
      if (cutoutSafeArea == null) {
        break missingId;
      }

      id = IdRes.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = IdRes.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is therefore reported
      // before a root of the wrong type could raise ClassCastException.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, backImageButton, backTypeButton,
          postTypeButton, cutoutSafeArea, deleteButton, shareButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
