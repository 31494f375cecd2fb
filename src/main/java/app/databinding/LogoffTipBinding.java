/*
 * Binds the fragment_logoff_tip layout and keeps only its action text view besides the
 * ConstraintLayout root. bind also requires tvTip to exist, and it throws naming whichever of the
 * two ids is missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class LogoffTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView actionText;

  public LogoffTipBinding(@NonNull ConstraintLayout root, @NonNull TextView actionText) {
    this.root = root;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LogoffTipBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutIds.fragment_logoff_tip, null, false));
  }

  @NonNull
  public static LogoffTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvAction is looked up first, so when both views are missing the error names tvAction.
      id = ViewIds.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tvAction is passed on as actionText, and tvTip is dropped after its presence check.
      return new LogoffTipBinding((ConstraintLayout) rootView, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
