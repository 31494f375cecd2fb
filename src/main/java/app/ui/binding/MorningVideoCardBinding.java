/*
 * Binds index_card_morning_video_layout, a HyShadowLayout card with a video cover, subtitle and
 * title. bind walks ic, ivVideoCover1, morningContent, subTitle and tvMorningTitle. ic must be a
 * TextView, checked through ShareTextButtonBinding.bind, and morningContent must exist though it
 * is not kept. The checks match MorningArticleCardBinding except that the cover comes from
 * ivVideoCover1 instead of ivCover.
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

public final class MorningVideoCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    /**
     * Found under ivVideoCover1.
     */
    public final ImageView cover;
    public final TextView subTitle;
    /**
     * Found under tvMorningTitle.
     */
    public final TextView title;

    public MorningVideoCardBinding(HyShadowLayout rootView, ImageView cover,
                                   TextView subTitle, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorningVideoCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_video_layout, null, false);
        return bind(root);
    }

    public static MorningVideoCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.ivVideoCover1;
            android.widget.ImageView ivVideoCover1 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover1 != null) {
                id = ViewIds.morningContent;
                // Presence check only; an absent morningContent makes bind throw, naming it.
                android.widget.LinearLayout morningContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (morningContent != null) {
                    id = ViewIds.subTitle;
                    android.widget.TextView subTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitle != null) {
                        id = ViewIds.tvMorningTitle;
                        android.widget.TextView tvMorningTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMorningTitle != null) {
                            // Throws ClassCastException if the root is not a HyShadowLayout.
                            return new MorningVideoCardBinding((HyShadowLayout) rootView, ivVideoCover1, subTitle, tvMorningTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
