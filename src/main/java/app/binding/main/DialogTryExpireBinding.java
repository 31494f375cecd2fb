/*
 * Binds the dialog_try_expire layout. bind checks seven children in a fixed order and builds a
 * binding of the ConstraintLayout root, ivContent and four TextViews, leaving out ivImg and tv3.
 * inflate creates the tree without a parent before calling bind.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;



public final class DialogTryExpireBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivContent;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvCancel;

  public final TextView tvSaveQrcode;

  public DialogTryExpireBinding(ConstraintLayout rootView, ImageView ivContent, TextView tv1,
      TextView tv2, TextView tvCancel, TextView tvSaveQrcode) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvSaveQrcode = tvSaveQrcode;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogTryExpireBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_try_expire, null, false));
  }

  public static DialogTryExpireBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set to the missing view, so the exception names the
    // first absent child in this order.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // ivImg must exist but has no field. The same holds for tv3 below, so both must stay in the
      // layout for bind to succeed.
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSaveQrcode;
      TextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogTryExpireBinding((ConstraintLayout) rootView, ivContent, tv1, tv2, tvCancel,
          tvSaveQrcode);
    }
    // getResourceName turns the value left in id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
