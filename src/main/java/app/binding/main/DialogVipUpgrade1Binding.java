/*
 * Binds a dialog layout with a ConstraintLayout root, a RecyclerView, and date, sbTip and sure
 * texts. bind checks five ids, ivImg included, in order. It then either builds the binding or
 * throws naming the first id it did not find. The constructor takes recyclerView and sureText and
 * stores them in the fields recy and tvSure.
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

public final class DialogVipUpgrade1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the constructor's recyclerView parameter; the field name matches the id recy.
   */
  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sbTipText;

  @NonNull
  public final TextView tvSure;

  public DialogVipUpgrade1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView dateText, @NonNull TextView sbTipText,
      @NonNull TextView sureText) {
    this.rootView = rootView;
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
  public static DialogVipUpgrade1Binding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built detached, with a null parent, so whoever shows it must attach the returned
    // root.
    return bind(inflater.inflate(LayoutRes.dialog_vip_upgrade_1, null, false));
  }

  @NonNull
  public static DialogVipUpgrade1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new DialogVipUpgrade1Binding((ConstraintLayout) rootView, recyclerView, dateText,
          sbTipText, sureText);
    }
    // Reached only through a break, so id holds the last lookup tried. For example, a layout with
    // ivImg, recy and tvDate but no tvSbTip yields a message ending in tvSbTip's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
