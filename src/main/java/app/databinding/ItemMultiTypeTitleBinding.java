/*
 * Wraps a title row of the list and keeps a direct reference to its text view. Callers either
 * inflate a new row, which is attached to parent only on request and then bound, or bind a row
 * that already exists. Either way the tv child must be present, or bind fails with a
 * NullPointerException carrying the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding for LayoutIds.item_multi_type_title, a title row of the identity list: its text (id tv).
 */
public final class ItemMultiTypeTitleBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView textView;

  public ItemMultiTypeTitleBinding(@NonNull View root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMultiTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_multi_type_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTypeTitleBinding bind(@NonNull View rootView) {
    // The id is turned into its resource name only for the error message.
    int id = ViewIds.tv;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemMultiTypeTitleBinding(rootView, textView);
  }
}
