/*
 * Binds item_home_vr_item, a CardView root with an ImageView and two TextViews. inflate creates
 * the tree and passes it to bind, which requires iv, tvSubTitle and tvTitle under the root in that
 * order and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class VrItemBinding implements ViewBinding {

    public final CardView root;  //* 根节点
    public final ImageView iv;
    public final TextView tvSubTitle;  //* 副标题
    public final TextView tvTitle;  //* 标题


    /**
     * Takes the views as found by bind and performs no null checks, so direct callers must supply
     * a complete set.
     */
    public VrItemBinding(
            CardView root,
            ImageView iv,
            TextView tvSubTitle,
            TextView tvTitle
    ) {
        this.root = root;
        this.iv = iv;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }



    public static VrItemBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_home_vr_item;
        // No parent is given, so the caller must attach getRoot() itself.
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }



    public static VrItemBinding bind(View rootView) {
        int viewId = ViewIds.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iv == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvSubTitle;
        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvSubTitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // The root cast throws ClassCastException unless the layout's top view is a CardView.
        return new VrItemBinding((CardView) rootView, iv, tvSubTitle, tvTitle);
    }

}
