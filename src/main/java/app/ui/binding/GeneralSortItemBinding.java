/*
 * Binds item_general_sort, a LinearLayout row holding a selection ImageView and a title TextView.
 * bind checks ivSelect, then tvTitle, and builds the binding only when both exist; otherwise it
 * throws, naming the first id not found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class GeneralSortItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Found under ivSelect; title comes from tvTitle.
     */
    public final ImageView select;
    public final TextView title;

    public GeneralSortItemBinding(LinearLayout rootView, ImageView select, TextView title) {
        this.rootView = rootView;
        this.select = select;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static GeneralSortItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and its layout parameters are not
        // generated until the caller adds it to a container.
        View root = inflater.inflate(LayoutRes.item_general_sort, null, false);
        return bind(root);
    }

    public static GeneralSortItemBinding bind(View rootView) {
        int id;
        id = ViewIds.ivSelect;
        android.widget.ImageView ivSelect = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivSelect != null) {
            id = ViewIds.tvTitle;
            android.widget.TextView tvTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle != null) {
                // The cast to LinearLayout throws ClassCastException for any other root type.
                return new GeneralSortItemBinding((LinearLayout) rootView, ivSelect, tvTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
