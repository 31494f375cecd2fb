/*
 * Binds the activity_base_pager layout to typed fields. inflate builds the view tree with no
 * parent, bind finds each required child by id and constructs the binding, and getRoot returns the
 * outer LinearLayout.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.res.R;



public final class ActivityBasePagerBinding implements ViewBinding {
  public final LinearLayout root;

  public final View line;

  public final LinearLayout mainLayout;

  public final TopBarBinding topBar;

  public ActivityBasePagerBinding(LinearLayout root, View line, LinearLayout mainLayout,
      TopBarBinding topBar) {
    this.root = root;
    this.line = line;
    this.mainLayout = mainLayout;
    this.topBar = topBar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivityBasePagerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_base_pager, null, false));
  }

  public static ActivityBasePagerBinding bind(View rootView) {
    int id;
    // Lookups run in order. A null result breaks out with id still holding that view's id, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The topBar view is handed to TopBarBinding.bind, and the field keeps that nested binding
      // rather than the raw View.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);
      return new ActivityBasePagerBinding((LinearLayout) rootView, line, mainLayout, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
