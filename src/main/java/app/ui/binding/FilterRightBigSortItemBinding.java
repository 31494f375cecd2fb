/*
 * Binds the item_filter_right_big_sort layout, whose LinearLayout root holds a FlowLayout and a
 * title TextView. inflate builds the layout without a parent, and bind checks both children by id
 * before constructing the binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsavia.blj.commom.widget.flowlayout.FlowLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FilterRightBigSortItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FlowLayout flowLayout;
    /**
     * Found under tv_title.
     */
    public final TextView title;

    public FilterRightBigSortItemBinding(LinearLayout rootView, FlowLayout flowLayout,
                                         TextView title) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FilterRightBigSortItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.item_filter_right_big_sort, null, false);
        return bind(root);
    }

    public static FilterRightBigSortItemBinding bind(View rootView) {
        int id;
        // flowLayout is checked first, so when both views are absent the exception names
        // flowLayout. id is reassigned before each lookup, so the message always names the lookup
        // that failed.
        id = ViewIds.flowLayout;
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
        if (flowLayout != null) {
            // The cast runs before the title lookup, so a root that is not a LinearLayout throws
            // ClassCastException even when tv_title is missing.
            LinearLayout root = (LinearLayout) rootView;
            id = ViewIds.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                return new FilterRightBigSortItemBinding(root, flowLayout, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
