/*
 * Binds index_card_morning_video_layout_b, a HyShadowLayout video card. bind requires ic,
 * ivVideoCover1, morningContent and subTitle in that order and stores the cover and subtitle.
 * Unlike MorningVideoCardBinding, it looks for no title.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calsavia.blj.commom.widget.HyShadowLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MorningVideoAltCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    /**
     * Found under ivVideoCover1.
     */
    public final ImageView cover;
    public final TextView subTitle;

    public MorningVideoAltCardBinding(HyShadowLayout rootView, ImageView cover,
                                      TextView subTitle) {
        this.rootView = rootView;
        this.cover = cover;
        this.subTitle = subTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorningVideoAltCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_video_layout_b, null, false);
        return bind(root);
    }

    public static MorningVideoAltCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            // Used as a TextView check on ic; the returned binding is not stored.
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.ivVideoCover1;
            android.widget.ImageView ivVideoCover1 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover1 != null) {
                id = ViewIds.morningContent;
                // Needed for bind to succeed even though nothing keeps it, so a layout without
                // morningContent makes every bind throw.
                android.widget.LinearLayout morningContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (morningContent != null) {
                    id = ViewIds.subTitle;
                    android.widget.TextView subTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitle != null) {
                        return new MorningVideoAltCardBinding((HyShadowLayout) rootView, ivVideoCover1, subTitle);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name: for example, ivVideoCover1
        // when ic exists but the cover does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
