/*
 * Binds the item_list_menu layout. inflate creates the view tree and bind checks for four ids
 * under the root in a fixed order, throwing NullPointerException that names the first missing one,
 * before it wraps three of the found views with the root cast to ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ListMenuBinding implements ViewBinding {



    public final ConstraintLayout root;
    public final ImageView iv;
    public final ImageView ivLock;
    public final TextView tvTitle; //* 标题


    /**
     * Initialize
     *
     */
    public ListMenuBinding(
            ConstraintLayout root,
            ImageView iv,
            ImageView ivLock,
            TextView tvTitle
    ) {
        this.root = root;
        this.iv = iv;
        this.ivLock = ivLock;
        this.tvTitle = tvTitle;
    }


    /**
     * Get root
     *
     */
    @Override
    public final View getRoot() {
        return root;
    }



    /**
     * 膨脹視圖
     *
     */
    public static ListMenuBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_list_menu;
        // Passing null as parent with attach false leaves the new tree detached; the caller adds
        // getRoot() to its own container.
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }


    /**
     * 搜索視圖
     *
     */
    public static ListMenuBinding bind(View rootView) {
        // The Space with id_space must be present or bind throws here, although only iv, ivLock
        // and tvTitle are passed to the constructor.
        int viewId = ViewIds.id_space;
        Space space = (Space) ViewBindings.findChildViewById(rootView, viewId);
        // The message appends the full resource name of viewId, so the stack trace shows which id
        // the layout lacks.
        if (space == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iv == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.ivLock;
        ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivLock == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ListMenuBinding((ConstraintLayout) rootView, iv, ivLock, tvTitle);
    }

}
