/*
 * Binds the dialog_vip_upgrade_2 layout against the same ids as DialogVipUpgrade1Binding: ivImg,
 * recy, tvDate, tvSbTip and tvSure. bind looks them up in that order, stops at the first null and
 * throws naming it. Otherwise it wraps the ConstraintLayout root together with the RecyclerView
 * and three TextViews.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class DialogVipUpgrade2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sbTipText;

  @NonNull
  public final TextView tvSure;

  public DialogVipUpgrade2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView dateText, @NonNull TextView sbTipText,
      @NonNull TextView sureText) {
    this.rootView = rootView;
    // The constructor parameter recyclerView is stored as recy and sureText as tvSure, so the
    // field names follow the ids rather than the parameters.
    this.recy = recyclerView;
    this.dateText = dateText;
    this.sbTipText = sbTipText;
    this.tvSure = sureText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUpgrade2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutRes.dialog_vip_upgrade_2, null, false));
  }

  @NonNull
  public static DialogVipUpgrade2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has the id, and its generic result is
      // cast to the variable's type. A view of another class with this id fails here with
      // ClassCastException.
      id = IdRes.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = IdRes.recy;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = IdRes.tvSbTip;
      TextView sbTipText = ViewBindings.findChildViewById(rootView, id);
      if (sbTipText == null) {
        break missingId;
      }

      id = IdRes.tvSure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast, after all five lookups have
      // succeeded.
      return new DialogVipUpgrade2Binding((ConstraintLayout) rootView, recyclerView, dateText,
          sbTipText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
