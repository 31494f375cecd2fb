/*
 * Binds the dialog_share layout. bind requires six children (a CardView, a CheckBox, two
 * LinearLayouts, a TextView and a ViewPager), yet the binding keeps only tvCancel and the
 * ConstraintLayout root.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.res.R;



public final class DialogShareBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvCancel;

  public DialogShareBinding(ConstraintLayout rootView, TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogShareBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_share, null, false));
  }

  public static DialogShareBinding bind(View rootView) {
    int id;
    // The first lookup that returns null exits with id still holding that view's id, so lookup
    // order decides which id the exception names.
    missingId: {
      // cardViewPager, cb, layoutBottom, layoutSelect and viewPager are fetched only to enforce
      // presence. No field keeps them, but removing any of them from the layout still makes bind
      // throw.
      id = R.id.cardViewPager;
      CardView cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, tvCancel);
    }
    // The id's name comes from the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
