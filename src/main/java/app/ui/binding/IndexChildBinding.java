/*
 * Collects typed references to the views of the index child fragment layout, from an existing tree
 * through bind or a freshly inflated one through inflate. bind walks twelve child ids in a fixed
 * sequence, and the first that cannot be found aborts it with a NullPointerException naming that
 * id. The binding keeps ten of them plus the root. The progress bar and the empty-state text are
 * only required to be present.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class IndexChildBinding implements ViewBinding {

    /**
     * Set by bind to the bound view cast to LinearLayout; the cast happens after all lookups.
     */
    public final LinearLayout root;

    /**
     * Filled from the view found under the filterLoadingLayout id, not an id with this field's own
     * name.
     */
    public final NestedScrollView filterLoading;

    public final ImageView ivLayoutTopBg;

    public final NestedScrollView layoutEmpty;

    public final LinearLayout layoutFilter;

    public final RecyclerView recy;

    public final TextView tvFilter;

    public final TextView tvFilterMultiple;

    public final TextView tvFilterProduct1;

    public final TextView tvFilterProduct2;

    public final TextView tvFilterSort;

    public IndexChildBinding(LinearLayout root, NestedScrollView filterLoading,
                             ImageView ivLayoutTopBg, NestedScrollView layoutEmpty,
                             LinearLayout layoutFilter, RecyclerView recy,
                             TextView tvFilter, TextView tvFilterMultiple,
                             TextView tvFilterProduct1, TextView tvFilterProduct2,
                             TextView tvFilterSort) {
        this.root = root;
        this.filterLoading = filterLoading;
        this.ivLayoutTopBg = ivLayoutTopBg;
        this.layoutEmpty = layoutEmpty;
        this.layoutFilter = layoutFilter;
        this.recy = recy;
        this.tvFilter = tvFilter;
        this.tvFilterMultiple = tvFilterMultiple;
        this.tvFilterProduct1 = tvFilterProduct1;
        this.tvFilterProduct2 = tvFilterProduct2;
        this.tvFilterSort = tvFilterSort;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * id always holds the id of the current step, so after a break the error path below reads the
     * id that failed. Lookups run top to bottom and stop at the first null. For example, with both
     * ivLayoutTopBg and tvFilterSort missing, only ivLayoutTopBg is reported.
     */
    public static IndexChildBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.filterLoadingLayout;
            NestedScrollView filterLoadingLayout = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (filterLoadingLayout == null) {
                break missingId;
            }

            id = ViewIds.ivLayoutTopBg;
            ImageView ivLayoutTopBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivLayoutTopBg == null) {
                break missingId;
            }

            id = ViewIds.layoutEmpty;
            NestedScrollView layoutEmpty = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = ViewIds.layoutFilter;
            LinearLayout layoutFilter = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (layoutFilter == null) {
                break missingId;
            }

            // progress_bar and tvEmpty further down are required and checked in sequence but never
            // handed to the constructor. Deleting either from the layout still makes bind fail.
            id = ViewIds.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.recy;
            RecyclerView recy = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recy == null) {
                break missingId;
            }

            id = ViewIds.tvEmpty;
            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = ViewIds.tvFilter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = ViewIds.tvFilterMultiple;
            TextView tvFilterMultiple = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFilterMultiple == null) {
                break missingId;
            }

            id = ViewIds.tvFilterProduct1;
            TextView tvFilterProduct1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFilterProduct1 == null) {
                break missingId;
            }

            id = ViewIds.tvFilterProduct2;
            TextView tvFilterProduct2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFilterProduct2 == null) {
                break missingId;
            }

            id = ViewIds.tvFilterSort;
            TextView tvFilterSort = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFilterSort == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Seven of them are TextViews or
            // NestedScrollViews of matching type, so misordering them compiles but wires the wrong
            // views.
            return new IndexChildBinding((LinearLayout) view, filterLoadingLayout, ivLayoutTopBg,
                    layoutEmpty, layoutFilter, recy, tvFilter, tvFilterMultiple, tvFilterProduct1,
                    tvFilterProduct2, tvFilterSort);
        }
        // getResourceName yields the package:type/entry form of the id, and that string is
        // appended to the fixed message prefix.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, so the caller places the
     * returned root.
     */
    public static IndexChildBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.fragment_index_child, null, false);
        return bind(root);
    }
}
