/*
 * Binds the dialog_loading layout. bind requires a ProgressBar and a TextView under the CardView
 * root, and the binding exposes only the TextView and the root.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.R;



public final class DialogLoadingBinding implements ViewBinding {
  public final CardView rootView;

  public final TextView tv;

  public DialogLoadingBinding(CardView rootView, TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_loading, null, false));
  }

  public static DialogLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      // pb is looked up only to require its presence. A layout without it fails bind, but no field
      // keeps it.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException if the layout root is of another type.
      return new DialogLoadingBinding((CardView) rootView, tv);
    }
    // The id held when the block was left is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
