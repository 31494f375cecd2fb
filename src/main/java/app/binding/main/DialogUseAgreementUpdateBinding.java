/*
 * Binds the dialog_use_agreement_update layout. bind requires nine children under a CardView root
 * and keeps seven of them (a MyNestedScrollView, four TextViews and two plain Views), dropping tv1
 * and tv2 after checking them. inflate creates the tree without a parent and passes it to bind.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.R;

import com.calsavia.blj.commom.widget.MyNestedScrollView;



public final class DialogUseAgreementUpdateBinding implements ViewBinding {
  public final CardView rootView;

  public final MyNestedScrollView ns;

  public final TextView tv_cancel;

  public final TextView tv_confirm;

  public final TextView tv_content;

  public final TextView tv_title;

  public final View xpopup1;

  public final View xpopup2;

  public DialogUseAgreementUpdateBinding(CardView rootView, MyNestedScrollView ns,
      TextView tv_cancel, TextView tv_confirm, TextView tv_content, TextView tv_title, View xpopup1,
      View xpopup2) {
    this.rootView = rootView;
    this.ns = ns;
    this.tv_cancel = tv_cancel;
    this.tv_confirm = tv_confirm;
    this.tv_content = tv_content;
    this.tv_title = tv_title;
    this.xpopup1 = xpopup1;
    this.xpopup2 = xpopup2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogUseAgreementUpdateBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_use_agreement_update, null, false));
  }

  public static DialogUseAgreementUpdateBinding bind(View rootView) {
    int id;
    // The first lookup returning null exits with id still naming that view, so later views are not
    // checked and the exception reports only that one.
    missingId: {
      // ns is fetched as MyNestedScrollView, so the view with this id must be of that class or a
      // subclass; otherwise the assignment throws ClassCastException.
      id = R.id.ns;
      MyNestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      // tv1 and tv2 must exist but are not stored in the binding.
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
      TextView tv_cancel = ViewBindings.findChildViewById(rootView, id);
      if (tv_cancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tv_confirm = ViewBindings.findChildViewById(rootView, id);
      if (tv_confirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tv_content = ViewBindings.findChildViewById(rootView, id);
      if (tv_content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tv_title = ViewBindings.findChildViewById(rootView, id);
      if (tv_title == null) {
        break missingId;
      }

      // These two lookups accept a View of any type.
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
      return new DialogUseAgreementUpdateBinding((CardView) rootView, ns, tv_cancel, tv_confirm,
          tv_content, tv_title, xpopup1, xpopup2);
    }
    // getResourceName turns the value left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
