/*
 * Binds item_filter_right_small_sort: a RelativeLayout root with one required TextView found under
 * tv_small. inflate creates the layout without a parent and delegates to bind.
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

public final class FilterRightSmallSortItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Found under tv_small.
     */
    public final TextView text;

    public FilterRightSmallSortItemBinding(RelativeLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FilterRightSmallSortItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.item_filter_right_small_sort, null, false);
        return bind(root);
    }

    public static FilterRightSmallSortItemBinding bind(View rootView) {
        int id;
        id = ViewIds.tv_small;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing tv_small ends in a NullPointerException carrying its resource name. A root of
        // another type ends in ClassCastException instead.
        if (text != null) {
            return new FilterRightSmallSortItemBinding((RelativeLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
