/*
 * Binds item_home_article_item, a CardView holding an image and two texts. bind checks iv, then
 * tvSubTitle, then tvTitle. Only after all three are found does it cast the root and build the
 * binding; any miss throws a NullPointerException naming that id.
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

public final class HomeArticleItemBinding implements ViewBinding {
    public final CardView rootView;
    /**
     * Found under iv; subTitle comes from tvSubTitle and title from tvTitle.
     */
    public final ImageView image;
    public final TextView subTitle;
    public final TextView title;

    public HomeArticleItemBinding(CardView rootView, ImageView image, TextView subTitle,
                                  TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static HomeArticleItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.item_home_article_item, null, false);
        return bind(root);
    }

    public static HomeArticleItemBinding bind(View rootView) {
        int id;
        // The ids are checked in this order, so for a layout lacking both tvSubTitle and tvTitle
        // the message names tvSubTitle.
        id = ViewIds.iv;
        android.widget.ImageView iv = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iv != null) {
            id = ViewIds.tvSubTitle;
            android.widget.TextView tvSubTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle != null) {
                id = ViewIds.tvTitle;
                android.widget.TextView tvTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    // The root must be a CardView or this cast throws ClassCastException.
                    return new HomeArticleItemBinding((CardView) rootView, iv, tvSubTitle, tvTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
