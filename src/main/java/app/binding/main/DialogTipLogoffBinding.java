/*
 * Binds the dialog_tip_logoff layout. bind requires four TextViews under a CardView root, but the
 * binding keeps only tvConfirm and the root.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.R;



public final class DialogTipLogoffBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView tvConfirm;

  public DialogTipLogoffBinding(CardView rootView, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogTipLogoffBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_tip_logoff, null, false));
  }

  public static DialogTipLogoffBinding bind(View rootView) {
    int id;
    // Each lookup that returns null exits the block with id naming that view, so the exception
    // reports the first missing one in this order.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvContent, tvSubTitle and tvTitle are checked for presence only. No field holds them, yet
      // removing any of them makes bind throw.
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

      // Casting to CardView throws ClassCastException for any other root type.
      return new DialogTipLogoffBinding((CardView) rootView, tvConfirm);
    }
    // The resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
