/*
 * Holds typed references to the views of the popup_filter layout. inflate creates the layout with
 * no parent and hands its root to bind, which looks up each required child by id. The binding is
 * built only when every child is present, checked in a fixed order: the two lists, then reset,
 * then sure. The fields never change after construction.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FilterPopupBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Found under rv_sort_left; rightList comes from rv_sort_right, reset from tvReset and sure
     * from tvSure.
     */
    public final RecyclerView leftList;
    public final RecyclerView rightList;
    public final TextView reset;
    public final TextView sure;

    public FilterPopupBinding(RelativeLayout rootView, RecyclerView leftList,
                              RecyclerView rightList, TextView reset, TextView sure) {
        this.rootView = rootView;
        this.leftList = leftList;
        this.rightList = rightList;
        this.reset = reset;
        this.sure = sure;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FilterPopupBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container itself.
        View root = inflater.inflate(LayoutRes.popup_filter, null, false);
        return bind(root);
    }

    public static FilterPopupBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup returns null it names the first
        // missing view. For example, if tvReset is absent, the exception carries the resource name
        // of tvReset and tvSure is never searched.
        int id;
        id = ViewIds.rv_sort_left;
        RecyclerView leftList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (leftList != null) {
            id = ViewIds.rv_sort_right;
            RecyclerView rightList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rightList != null) {
                id = ViewIds.tvReset;
                TextView reset = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (reset != null) {
                    id = ViewIds.tvSure;
                    TextView sure = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (sure != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // RelativeLayout.
                        return new FilterPopupBinding((RelativeLayout) rootView, leftList, rightList, reset, sure);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
