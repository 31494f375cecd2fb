/*
 * Binds a version-history row, which needs two views: the clickable item and the title text. bind
 * checks item first, accepting the root itself when it carries that id, then looks for tvTitle
 * below the root. The binding is built only when both are found.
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
 * Binding for LayoutIds.item_version_dec, one row of the version history: the clickable row
 * (id item) with the version title (id tvTitle).
 */
public final class ItemVersionDecBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View item;

  @NonNull
  public final TextView tvTitle;

  public ItemVersionDecBinding(@NonNull View root, @NonNull View item, @NonNull TextView tvTitle) {
    this.root = root;
    this.item = item;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemVersionDecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_version_dec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionDecBinding bind(@NonNull View rootView) {
    // id is reused for each lookup, so on failure it still holds the id that was being searched
    // for.
    int id = ViewIds.item;
    // The row itself may carry the id item.
    View item = rootView.getId() == id ? rootView : ViewBindings.findChildViewById(rootView, id);
    if (item != null) {
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        return new ItemVersionDecBinding(rootView, item, tvTitle);
      }
    }
    // Reached when a lookup fails. For example, when item is found but there is no tvTitle child,
    // id is tvTitle and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
