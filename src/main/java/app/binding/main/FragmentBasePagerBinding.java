/*
 * Binds a LinearLayout-rooted layout holding a divider view, a mainLayout LinearLayout and an
 * included top bar. bind looks up line, mainLayout and topBar in that order. It then wraps the
 * topBar subtree with TopBarBinding.bind, so the nested back icon and title are reached through
 * the topBar field.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.IdRes;
import app.res.LayoutRes;

public final class FragmentBasePagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TopBarBinding topBar;

  public FragmentBasePagerBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout mainLayout, @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.mainLayout = mainLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(LayoutRes.fragment_base_pager, null, false));
  }

  @NonNull
  public static FragmentBasePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = IdRes.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = IdRes.topBar;
      // Fetched as a plain View because only its subtree is used here; TopBarBinding.bind does the
      // cast to ConstraintLayout.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // If ivBack or tvTitle is missing inside the top bar, TopBarBinding.bind throws with that
      // inner id, not through this method's handler.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      return new FragmentBasePagerBinding((LinearLayout) rootView, lineView, mainLayout,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
