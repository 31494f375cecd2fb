/*
 * Binds index_card_morning_article_layout_s with the same checks as MorningArticleCardBinding: ic,
 * ivCover, morningContent, subTitle and tvMorningTitle in that order, with the root cast to
 * HyShadowLayout. Only the inflated layout differs, so this layout must contain all five ids for
 * bind to succeed. ic and morningContent are required but not stored.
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

public final class MorningArticleSmallCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    /**
     * From ivCover; subTitle comes from subTitle and title from tvMorningTitle.
     */
    public final ImageView cover;
    public final TextView subTitle;
    public final TextView title;

    public MorningArticleSmallCardBinding(HyShadowLayout rootView, ImageView cover,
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

    public static MorningArticleSmallCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_article_layout_s, null, false);
        return bind(root);
    }

    public static MorningArticleSmallCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            // The result is unused; the call acts as a type check, throwing ClassCastException
            // when ic is not a TextView, and it runs before ivCover is searched.
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.ivCover;
            android.widget.ImageView cover = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover != null) {
                id = ViewIds.morningContent;
                // Required for the binding to be built, although no field keeps it.
                android.widget.LinearLayout morningContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (morningContent != null) {
                    id = ViewIds.subTitle;
                    android.widget.TextView subTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitle != null) {
                        id = ViewIds.tvMorningTitle;
                        android.widget.TextView tvMorningTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMorningTitle != null) {
                            return new MorningArticleSmallCardBinding((HyShadowLayout) rootView, cover, subTitle, tvMorningTitle);
                        }
                    }
                }
            }
        }
        // id holds the last lookup: for example, with ic and ivCover present but morningContent
        // absent, the message names morningContent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
