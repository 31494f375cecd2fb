/*
 * Binds the photo selector screen: a RelativeLayout root holding a photo grid, an album panel with
 * a list and a label, a preview label and an embedded title bar. bind resolves each required id in
 * turn and hands the title bar subtree to ActivityCommonTitleBinding.bind. One call therefore
 * yields references into both layouts, or an exception naming the first missing id.
 */
package app.binding.camera;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

public final class ActivityPhotoselectorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gridPhotos;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final ActivityCommonTitleBinding titleBinding;

  @NonNull
  public final ListView albumListView;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final TextView previewText;

  public ActivityPhotoselectorBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridPhotos, @NonNull RelativeLayout albumLayout,
      @NonNull ActivityCommonTitleBinding titleBinding, @NonNull ListView albumListView,
      @NonNull TextView albumText, @NonNull TextView previewText) {
    this.rootView = rootView;
    this.gridPhotos = gridPhotos;
    this.albumLayout = albumLayout;
    this.titleBinding = titleBinding;
    this.albumListView = albumListView;
    this.albumText = albumText;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutRes.activity_photoselector, null, false));
  }

  @NonNull
  public static ActivityPhotoselectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the root's descendants, and the result takes the type of the variable it is
      // assigned to. A view whose id matches but whose class differs fails with ClassCastException
      // at this assignment rather than returning null.
      id = IdRes.gv_photos_ar;
      GridView gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      id = IdRes.layout_album_ar;
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = IdRes.layout_toolbar_ar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = IdRes.llTitle;
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below it. A title bar missing ivBack throws with
      // ivBack's name even if lv_ablum_ar is also absent, and that exception passes through
      // unchanged.
      ActivityCommonTitleBinding titleBinding = ActivityCommonTitleBinding.bind(llTitle);

      id = IdRes.lv_ablum_ar;
      ListView albumListView = ViewBindings.findChildViewById(rootView, id);
      if (albumListView == null) {
        break missingId;
      }

      id = IdRes.tv_album_ar;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = IdRes.tv_line_ar;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = IdRes.tv_preview_ar;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      return new ActivityPhotoselectorBinding((RelativeLayout) rootView, gridPhotos, albumLayout,
          titleBinding, albumListView, albumText, previewText);
    }
    // getResourceName turns the failed id into a package:type/entry string for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
