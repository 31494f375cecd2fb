/*
 * Binds the activity_version_list layout, whose root is itself a RecyclerView. No child lookups
 * are needed, and root and recyclerView refer to the same view object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ids.LayoutIds;

public final class VersionListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView recyclerView;

  public VersionListBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VersionListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutIds.activity_version_list, null, false));
  }

  @NonNull
  public static VersionListBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before any cast,
    // since the @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new VersionListBinding((RecyclerView) rootView, recyclerView);
  }
}
