/*
 * Binds the login layout. inflate builds it with no parent, and bind walks twelve child ids in a
 * fixed order, requiring every one, then keeps most of them as public final fields. The first
 * absent id stops binding with a NullPointerException naming that resource. Callers therefore get
 * either a fully filled instance or an exception, never a partly bound one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final ImageView captchaImage;

  @NonNull
  public final AppCompatTextView loginButton;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView loginTipText;

  public LoginBinding(@NonNull ConstraintLayout root, @NonNull EditText accountEdit,
      @NonNull EditText captchaEdit, @NonNull ImageView captchaImage,
      @NonNull AppCompatTextView loginButton, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull TextView getCodeText,
      @NonNull TextView loginTipText) {
    this.root = root;
    this.accountEdit = accountEdit;
    this.captchaEdit = captchaEdit;
    this.captchaImage = captchaImage;
    this.loginButton = loginButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.getCodeText = getCodeText;
    this.loginTipText = loginTipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back unattached and its XML layout params are not
    // resolved against any container, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(LayoutIds.activity_login, null, false));
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all twelve checks one shared failure path. break leaves the block with id
    // set to the lookup that just returned null.
    missingId: {
      id = ViewIds.account;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountEdit == null) {
        break missingId;
      }

      id = ViewIds.captcha;
      EditText captchaEdit = ViewBindings.findChildViewById(rootView, id);
      if (captchaEdit == null) {
        break missingId;
      }

      id = ViewIds.cb;
      ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
      if (captchaImage == null) {
        break missingId;
      }

      // layoutAgree, layoutPass and layoutUsername are checked for presence only. Binding fails if
      // any of them is absent, even though no field exposes them.
      id = ViewIds.layoutAgree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = ViewIds.layoutPass;
      ConstraintLayout layoutPass = ViewBindings.findChildViewById(rootView, id);
      if (layoutPass == null) {
        break missingId;
      }

      id = ViewIds.layoutUsername;
      ConstraintLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = ViewIds.login;
      AppCompatTextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // tv is likewise required but not stored. tv1 and tv2 become textView1 and textView2, so the
      // field names do not follow the ids one-to-one.
      id = ViewIds.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = ViewIds.tv1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.tv2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.tvGetCode;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = ViewIds.tvLoginTip;
      TextView loginTipText = ViewBindings.findChildViewById(rootView, id);
      if (loginTipText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, because several share a type
      // and a swap would still compile. The root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new LoginBinding((ConstraintLayout) rootView, accountEdit, captchaEdit, captchaImage,
          loginButton, textView1, textView2, getCodeText, loginTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
