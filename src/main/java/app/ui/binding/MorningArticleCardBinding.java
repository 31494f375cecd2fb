/*
 * Binds index_card_morning_article_layout, a HyShadowLayout card. bind walks five ids in order:
 * ic, ivCover, morningContent, subTitle, tvMorningTitle. ic and morningContent must be present but
 * are not kept in fields, and ic is also passed to ShareTextButtonBinding.bind, whose cast
 * requires it to be a TextView. The binding exposes the cover image, subtitle and title.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.calsavia.blj.commom.widget.HyShadowLayout;

public final class MorningArticleCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    public final ImageView cover;
    public final TextView subTitle;
    /**
     * Found under tvMorningTitle, not tv_title or tvTitle.
     */
    public final TextView title;

    public MorningArticleCardBinding(HyShadowLayout rootView, ImageView cover,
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

    public static MorningArticleCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_article_layout, null, false);
        return bind(root);
    }

    public static MorningArticleCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            // The returned binding is discarded, but the call still throws ClassCastException if
            // the view at ic is not a TextView.
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.ivCover;
            android.widget.ImageView cover = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = ViewIds.morningContent;
                // Looked up only as a presence check; if it is missing, bind throws naming
                // morningContent even when subTitle and the title exist.
                android.widget.LinearLayout morningContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (morningContent != null) {
                    id = ViewIds.subTitle;
                    android.widget.TextView subTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitle != null) {
                        id = ViewIds.tvMorningTitle;
                        android.widget.TextView tvMorningTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMorningTitle != null) {
                            // The cast throws ClassCastException if the root is not a
                            // HyShadowLayout.
                            return new MorningArticleCardBinding((HyShadowLayout) rootView, cover, subTitle, tvMorningTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
