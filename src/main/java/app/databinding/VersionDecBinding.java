/*
 * Binds the activity_version_dec layout. bind requires three text views under tvContent, tvTime
 * and tvTitle and keeps all three as contentText, timeText and titleText. It returns them with the
 * LinearLayout root, or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class VersionDecBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public VersionDecBinding(@NonNull LinearLayout root, @NonNull TextView contentText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.root = root;
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static VersionDecBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is detached until the caller adds it somewhere.
    return bind(inflater.inflate(LayoutIds.activity_version_dec, null, false));
  }

  @NonNull
  public static VersionDecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookup order and constructor order are both content, time, title, so the positional
      // arguments line up. Reordering only one side would swap TextViews of the same type without
      // a compile error.
      return new VersionDecBinding((LinearLayout) rootView, tvContent, tvTime, tvTitle);
    }
    // id holds the failed lookup here, so the message names that resource; an id the resources
    // cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
