/*
 * Binds the item_pager_index_banner layout, a CardView root with a single ImageView iv. inflate
 * creates the tree with no parent and bind finds iv under it, throwing NullPointerException if it
 * is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PagerIndexBannerBinding implements ViewBinding {

    public final CardView root;
    public final ImageView iv;


    /**
     * Initialize
     *
     */
    public PagerIndexBannerBinding(
            CardView root,
            ImageView iv
    ) {
        this.root = root;
        this.iv = iv;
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
    public static PagerIndexBannerBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_pager_index_banner;
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }


    /**
     * 搜索視圖
     *
     */
    public static PagerIndexBannerBinding bind(View rootView) {
        // findChildViewById searches below rootView, so this id must belong to a descendant, not
        // to the root itself.
        int viewId = ViewIds.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // The CardView cast throws ClassCastException if the inflated root has another type.
        return new PagerIndexBannerBinding((CardView) rootView, iv);
    }

}
