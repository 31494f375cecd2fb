/*
 * Binds a ConstraintLayout-rooted layout with a cancel icon, a content image, a content text and a
 * title text. bind resolves ivCancel, ivImg, tvContent and tvTitLe in that order and builds the
 * binding only when all four are present. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;
import app.res.LayoutRes;

public final class PopupNotificationMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  public PopupNotificationMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull ImageView contentImage,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.contentImage = contentImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout_
    // attributes go unused, so whoever shows it must supply the container.
    return bind(inflater.inflate(LayoutRes.popup_notification_msg, null, false));
  }

  @NonNull
  public static PopupNotificationMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path, with id left on the
    // failing view.
    missingId: {
      id = IdRes.ivCancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = IdRes.ivImg;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = IdRes.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = IdRes.tvTitLe;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopupNotificationMsgBinding((ConstraintLayout) rootView, cancelIcon, contentImage,
          contentText, titleText);
    }
    // For an id these resources do not contain, getResourceName throws
    // Resources.NotFoundException, which replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
