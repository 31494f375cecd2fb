/*
 * Binds the dialog_simple layout. bind requires eight children under a CardView root (one
 * EditText, five TextViews and two plain Views), and the binding keeps all of them except the
 * EditText. inflate builds the tree without a parent and passes it straight to bind.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.R;



public final class DialogSimpleBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final View xpopup1;

  public final View xpopup2;

  public DialogSimpleBinding(CardView rootView, TextView tvCancel, TextView tvConfirm,
      TextView tvContent, TextView tvSubTitle, TextView tvTitle, View xpopup1, View xpopup2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.xpopup1 = xpopup1;
    this.xpopup2 = xpopup2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogSimpleBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_simple, null, false));
  }

  public static DialogSimpleBinding bind(View rootView) {
    int id;
    // A null result breaks out with id still set to the view that was not found. The lookups run
    // in the order below, so only the first absent view is named.
    missingId: {
      // etInput is required but never stored, so the layout must contain it even though callers
      // cannot reach it through a field.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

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

      // The last two lookups ask only for View, so a widget of any type carrying these ids passes.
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
      return new DialogSimpleBinding((CardView) rootView, tvCancel, tvConfirm, tvContent,
          tvSubTitle, tvTitle, xpopup1, xpopup2);
    }
    // getResourceName converts the value left in id into its resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
