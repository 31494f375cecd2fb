/*
 * Binds index_tab_text, whose root is itself the only view. bind does no child lookup: it casts
 * the root to TextView and passes it as both rootView and text.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutRes;

public final class IndexTabTextBinding implements ViewBinding {
    public final TextView rootView;

    /**
     * Same object as rootView.
     */
    public final TextView text;

    public IndexTabTextBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static IndexTabTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_tab_text, null, false);
        return bind(root);
    }

    public static IndexTabTextBinding bind(View rootView) {
        // A null root is rejected up front with a message naming the parameter, since there is no
        // child lookup to fail later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView tabText = (TextView) rootView;
        return new IndexTabTextBinding(tabText, tabText);
    }
}
