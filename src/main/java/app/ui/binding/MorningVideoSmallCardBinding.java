/*
 * Binds index_card_morning_video_layout_s using the same five lookups in the same order as
 * MorningVideoCardBinding: ic, ivVideoCover1, morningContent, subTitle, tvMorningTitle. Only the
 * inflated layout differs. The root must be a HyShadowLayout, and the binding keeps the cover,
 * subtitle and title.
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

public final class MorningVideoSmallCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    /**
     * From ivVideoCover1; subTitle comes from subTitle and title from tvMorningTitle.
     */
    public final ImageView cover;
    public final TextView subTitle;
    public final TextView title;

    public MorningVideoSmallCardBinding(HyShadowLayout rootView, ImageView cover,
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

    public static MorningVideoSmallCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_video_layout_s, null, false);
        return bind(root);
    }

    public static MorningVideoSmallCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            // The result is discarded; the call throws ClassCastException if ic is not a TextView,
            // before any other lookup.
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.ivVideoCover1;
            android.widget.ImageView ivVideoCover1 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover1 != null) {
                id = ViewIds.morningContent;
                // Presence check only; no field holds it.
                android.widget.LinearLayout morningContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (morningContent != null) {
                    id = ViewIds.subTitle;
                    android.widget.TextView subTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subTitle != null) {
                        id = ViewIds.tvMorningTitle;
                        android.widget.TextView tvMorningTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMorningTitle != null) {
                            return new MorningVideoSmallCardBinding((HyShadowLayout) rootView, ivVideoCover1, subTitle, tvMorningTitle);
                        }
                    }
                }
            }
        }
        // id is the last id tried, so the message names the first absent view: with all but
        // tvMorningTitle present, it names tvMorningTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
