/*
 * Binds the dialog_map_nav layout. bind fetches four TextViews by id under a LinearLayout root and
 * stores every one, and inflate builds the tree without a parent before handing it to bind.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.R;



public final class DialogMapNavBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvBaidu;

  public final TextView tvCancel;

  public final TextView tvGaode;

  public final TextView tvTengxun;

  public DialogMapNavBinding(LinearLayout rootView, TextView tvBaidu, TextView tvCancel,
      TextView tvGaode, TextView tvTengxun) {
    this.rootView = rootView;
    this.tvBaidu = tvBaidu;
    this.tvCancel = tvCancel;
    this.tvGaode = tvGaode;
    this.tvTengxun = tvTengxun;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogMapNavBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_map_nav, null, false));
  }

  public static DialogMapNavBinding bind(View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view, so each call
    // reports at most one missing id.
    missingId: {
      id = R.id.tv_baidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gaode;
      TextView tvGaode = ViewBindings.findChildViewById(rootView, id);
      if (tvGaode == null) {
        break missingId;
      }

      id = R.id.tv_tengxun;
      TextView tvTengxun = ViewBindings.findChildViewById(rootView, id);
      if (tvTengxun == null) {
        break missingId;
      }

      // All four TextViews found are kept. The root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new DialogMapNavBinding((LinearLayout) rootView, tvBaidu, tvCancel, tvGaode, tvTengxun);
    }
    // The value left in id is turned into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
