/*
 * Binds the fragment_logoff layout and exposes the mobile and repost text views and a PhoneCode
 * verification input on a ConstraintLayout root. bind requires six child ids in order and keeps
 * three of them. The other three are presence checks only. The first one that cannot be found ends
 * binding with an exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.commom.widget.verifytext.PhoneCode;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class LogoffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView repostText;

  @NonNull
  public final PhoneCode verifyCodeView;

  public LogoffBinding(@NonNull ConstraintLayout root, @NonNull TextView mobileText,
      @NonNull TextView repostText, @NonNull PhoneCode verifyCodeView) {
    this.root = root;
    this.mobileText = mobileText;
    this.repostText = repostText;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created with no parent, so whoever calls this must attach getRoot() itself.
    return bind(inflater.inflate(LayoutIds.fragment_logoff, null, false));
  }

  @NonNull
  public static LogoffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = ViewIds.tvMobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = ViewIds.tvRepost;
      TextView repostText = ViewBindings.findChildViewById(rootView, id);
      if (repostText == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tvVerifyCodeTip;
      TextView tvVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCodeTip == null) {
        break missingId;
      }

      id = ViewIds.verifyCode;
      // The found view is assigned straight to PhoneCode, so the view under verifyCode must be
      // that type or a subclass. Otherwise a ClassCastException is thrown rather than a null
      // result.
      PhoneCode verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new LogoffBinding((ConstraintLayout) rootView, mobileText, repostText, verifyCodeView);
    }
    // If getResourceName cannot resolve id, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
