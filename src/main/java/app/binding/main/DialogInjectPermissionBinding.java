/*
 * Binds the dialog_inject_permission layout. bind checks seven children by id in a fixed order,
 * then builds a binding of the ConstraintLayout root plus three of them: ivContent and two
 * TextViews. inflate feeds a freshly inflated tree into bind.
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



public final class DialogInjectPermissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivContent;

  public final TextView tvCancel;

  public final TextView tvSaveQrcode;

  public DialogInjectPermissionBinding(ConstraintLayout rootView, ImageView ivContent,
      TextView tvCancel, TextView tvSaveQrcode) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCancel = tvCancel;
    this.tvSaveQrcode = tvSaveQrcode;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogInjectPermissionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_inject_permission, null, false));
  }

  public static DialogInjectPermissionBinding bind(View rootView) {
    int id;
    // A null lookup breaks out of the block with id still naming that view, so the exception
    // reports the first missing child in this order.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // ivImg, tv1, tv2 and tv3 must exist but are not stored. Removing any of them from the
      // layout makes bind throw, even though no field refers to them.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogInjectPermissionBinding((ConstraintLayout) rootView, ivContent, tvCancel,
          tvSaveQrcode);
    }
    // The resource name of the last attempted id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
