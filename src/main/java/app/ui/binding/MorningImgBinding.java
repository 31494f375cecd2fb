/*
 * Binds the item_morning_img layout, a CardView root holding an ImageView iv and a TextView tvTip.
 * inflate builds the tree and delegates to bind, which finds both children, throws on the first
 * that is missing, and returns the wrapper.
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

public final class MorningImgBinding implements ViewBinding {

    public final CardView root;  //* 根节点
    public final ImageView iv;
    public final TextView tvTip; //* 提示


    /**
     * Initialize
     *
     */
    public MorningImgBinding(
            CardView root,
            ImageView iv,
            TextView tvTip
    ) {
        this.root = root;
        this.iv = iv;
        this.tvTip = tvTip;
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
    public static MorningImgBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_morning_img;
        // With a null parent the tree stays detached until the caller adds getRoot() to a
        // container.
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }



    /**
     * 搜索視圖
     *
     */
    public static MorningImgBinding bind(View rootView) {
        // Lookups run in order, so when both ids are absent the exception names iv and tvTip is
        // never checked.
        int viewId = ViewIds.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iv == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));


        viewId = ViewIds.tvTip;
        TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvTip == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // The root cast needs the layout's top view to be a CardView; any other type throws
        // ClassCastException.
        return new MorningImgBinding((CardView) rootView, iv, tvTip);
    }


}
