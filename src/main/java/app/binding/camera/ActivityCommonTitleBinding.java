/*
 * Holds typed references to the parts of a title bar whose root is a LinearLayout: back icon, menu
 * state icon, top menu row, percent and title texts, and a divider. inflate creates the tree
 * without a parent and passes it to bind. bind looks up each id in a fixed order and either builds
 * the binding or throws, naming the first id it did not find. ActivityPhotoselectorBinding reuses
 * this bind for a title bar nested inside its own layout.
 */
package app.binding.camera;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

public final class ActivityCommonTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView menuStateIcon;

  @NonNull
  public final LinearLayout topMenuLayout;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  public ActivityCommonTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView menuStateIcon, @NonNull LinearLayout topMenuLayout,
      @NonNull TextView percentText, @NonNull TextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.menuStateIcon = menuStateIcon;
    this.topMenuLayout = topMenuLayout;
    this.percentText = percentText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns a detached root, so the caller
    // must add it to a container. Without a parent, the root's layout_ attributes are not applied.
    return bind(inflater.inflate(LayoutRes.activity_common_title, null, false));
  }

  @NonNull
  public static ActivityCommonTitleBinding bind(@NonNull View rootView) {
    // id holds the id being tried, so after a break it names the missing view. For example, if
    // ivBack and ivMenuState are found but layoutTopMenu is not, the message reports
    // layoutTopMenu's resource name.
    int id;
    missingId: {
      id = IdRes.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = IdRes.ivMenuState;
      ImageView menuStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuStateIcon == null) {
        break missingId;
      }

      id = IdRes.layoutTopMenu;
      LinearLayout topMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (topMenuLayout == null) {
        break missingId;
      }

      id = IdRes.rlTopTitle;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = IdRes.tvPercent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = IdRes.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.viewLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ActivityCommonTitleBinding((LinearLayout) rootView, backIcon, menuStateIcon,
          topMenuLayout, percentText, titleText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
