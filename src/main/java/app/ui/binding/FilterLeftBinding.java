/*
 * Holds typed references to the views of the item_index_filter_left layout. inflate builds the
 * tree and hands it to bind, which looks up tv_left and then the view id under the root, throws on
 * the first one it cannot find, and wraps both with the root cast to RelativeLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FilterLeftBinding implements ViewBinding {

    public final RelativeLayout root;
    public final TextView tvLeft;
    /**
     * Filled from the id ViewIds.view, so layout edits must keep that id rather than one named
     * viewLine.
     */
    public final View viewLine;


    public FilterLeftBinding(
            RelativeLayout root,
            TextView tvLeft,
            View viewLine
    ) {
        this.root = root;
        this.tvLeft = tvLeft;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return root;
    }




    public static FilterLeftBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_index_filter_left;
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }



    public static FilterLeftBinding bind(View rootView) {
        int viewId = ViewIds.tv_left;
        TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvLeft == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.view;
        View viewLine = ViewBindings.findChildViewById(rootView, viewId);
        if (viewLine == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
        return new FilterLeftBinding((RelativeLayout) rootView, tvLeft, viewLine);
    }

}
