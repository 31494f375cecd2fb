/*
 * Binds the activity_version layout: a LinearLayout root exposing two nested LinearLayouts and two
 * text views. bind requires six ids in order and keeps four of them. ivImg and tv1 serve only as
 * presence checks. A missing id ends binding with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class VersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView versionText;

  public VersionBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull TextView textView, @NonNull TextView versionText) {
    this.root = root;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.textView = textView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is built without a parent, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(LayoutIds.activity_version, null, false));
  }

  @NonNull
  public static VersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivImg;
      // The view under ivImg is assigned as a CardView, so a different view type there fails with
      // ClassCastException rather than a null result.
      CardView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ViewIds.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // tv becomes the textView field, while tv1 just after it is only required and not kept, so
      // the two are easy to confuse when editing the layout.
      id = ViewIds.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = ViewIds.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout, otherwise ClassCastException.
      return new VersionBinding((LinearLayout) rootView, layout1, layout2, textView, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
