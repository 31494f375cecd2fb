/*
 * Binds the dialog_use_agreement layout. bind requires eight children under a CardView root and
 * keeps six of them (four TextViews and two plain Views); tvSubTitle and tvTitle are checked but
 * dropped. inflate builds the tree without a parent and passes it to bind.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.R;



public final class DialogUseAgreementBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final View xpopup1;

  public final View xpopup2;

  public DialogUseAgreementBinding(CardView rootView, TextView tv1, TextView tv2,
      TextView tvCancel, TextView tvConfirm, View xpopup1, View xpopup2) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.xpopup1 = xpopup1;
    this.xpopup2 = xpopup2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogUseAgreementBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_use_agreement, null, false));
  }

  public static DialogUseAgreementBinding bind(View rootView) {
    int id;
    // Each failed lookup exits with id holding that view's id, so the lookup order fixes which id
    // is reported when several are missing.
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvSubTitle and tvTitle have no fields, yet their absence from the layout still makes bind
      // throw.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last two lookups ask only for View, so any widget type carrying these ids satisfies
      // them.
      id = R.id.xpopup_divider1;
      View xpopup1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopup1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopup2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopup2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a CardView.
      return new DialogUseAgreementBinding((CardView) rootView, tv1, tv2, tvCancel, tvConfirm,
          xpopup1, xpopup2);
    }
    // The resource name of the value left in id is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
