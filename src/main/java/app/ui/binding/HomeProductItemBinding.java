/*
 * Binds item_home_product_item, a CardView with an image and three texts. inflate builds the
 * layout without a parent, and bind resolves iv, tvSubTitle, tvTip and tvTitle in that order,
 * building the binding only when all four exist. It uses the same iv, tvSubTitle and tvTitle ids
 * as HomeArticleItemBinding and adds the tip text.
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

public final class HomeProductItemBinding implements ViewBinding {
    public final CardView rootView;
    public final ImageView image;
    public final TextView subTitle;
    /**
     * Found under tvTip.
     */
    public final TextView tip;
    public final TextView title;

    public HomeProductItemBinding(CardView rootView, ImageView image, TextView subTitle,
                                  TextView tip, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subTitle = subTitle;
        this.tip = tip;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static HomeProductItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.item_home_product_item, null, false);
        return bind(root);
    }

    public static HomeProductItemBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so a failure names the first missing view. With iv
        // present and tvTip missing, the message names tvTip and tvTitle is not searched.
        id = ViewIds.iv;
        android.widget.ImageView iv = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv != null) {
            id = ViewIds.tvSubTitle;
            android.widget.TextView tvSubTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle != null) {
                id = ViewIds.tvTip;
                android.widget.TextView tvTip = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTip != null) {
                    id = ViewIds.tvTitle;
                    android.widget.TextView tvTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root must be a CardView or this cast throws ClassCastException.
                        return new HomeProductItemBinding((CardView) rootView, iv, tvSubTitle, tvTip, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
