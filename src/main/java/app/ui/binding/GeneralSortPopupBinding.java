/*
 * Binds popup_general_sort, a RelativeLayout holding one MaxHeightRecyclerView under the id recy.
 * inflate creates it with no parent, and bind fails with the missing id's resource name if the
 * list isn't there.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calsavia.blj.commom.widget.recyclerview.MaxHeightRecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class GeneralSortPopupBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Found under recy; a view of any other type at that id fails the cast in bind.
     */
    public final MaxHeightRecyclerView list;

    public GeneralSortPopupBinding(RelativeLayout rootView, MaxHeightRecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GeneralSortPopupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.popup_general_sort, null, false);
        return bind(root);
    }

    public static GeneralSortPopupBinding bind(View rootView) {
        int id;
        id = ViewIds.recy;
        // The cast throws ClassCastException when the view at recy is not a MaxHeightRecyclerView,
        // before the null check is reached.
        MaxHeightRecyclerView list = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            return new GeneralSortPopupBinding((RelativeLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
