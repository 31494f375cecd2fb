/*
 * Binds the dialog_mine_qrcode layout. bind requires a CardView child, two ImageViews and a
 * TextView, then builds a binding of the ConstraintLayout root and the three views it keeps.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.R;



public final class DialogMineQrcodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivCancel;

  public final ImageView ivContent;

  public final TextView tvSaveQrcode;

  public DialogMineQrcodeBinding(ConstraintLayout rootView, ImageView ivCancel,
      ImageView ivContent, TextView tvSaveQrcode) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
    this.tvSaveQrcode = tvSaveQrcode;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogMineQrcodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_mine_qrcode, null, false));
  }

  public static DialogMineQrcodeBinding bind(View rootView) {
    int id;
    // Each null result exits the labeled block with id still naming the missing view, so the
    // exception reports the first one in lookup order.
    missingId: {
      // cvTop is checked first and only for presence. It has no field, yet its absence makes bind
      // throw with its id.
      id = R.id.cvTop;
      CardView cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvSaveQrcode;
      TextView tvSaveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveQrcode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new DialogMineQrcodeBinding((ConstraintLayout) rootView, ivCancel, ivContent,
          tvSaveQrcode);
    }
    // getResourceName converts the numeric id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
