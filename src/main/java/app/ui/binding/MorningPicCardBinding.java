/*
 * Binds index_card_morning_pic_layout, a HyShadowLayout card. bind requires ic, morningContent,
 * recyImgs and tvMorningTitle in that order, passing ic through ShareTextButtonBinding.bind as a
 * TextView check. It keeps only the image list and the title. Any null lookup ends in a
 * NullPointerException carrying the resource name of that id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.blj.commom.widget.HyShadowLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MorningPicCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    public final RecyclerView images;
    /**
     * Found under tvMorningTitle.
     */
    public final TextView title;

    public MorningPicCardBinding(HyShadowLayout rootView, RecyclerView images, TextView title) {
        this.rootView = rootView;
        this.images = images;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorningPicCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_pic_layout, null, false);
        return bind(root);
    }

    public static MorningPicCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.morningContent;
            // Order matters for the message: a layout missing both morningContent and recyImgs
            // reports morningContent.
            android.widget.LinearLayout morningContent = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (morningContent != null) {
                id = ViewIds.recyImgs;
                RecyclerView recyImgs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyImgs != null) {
                    id = ViewIds.tvMorningTitle;
                    android.widget.TextView tvMorningTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMorningTitle != null) {
                        // The root cast throws ClassCastException if the layout's root is not a
                        // HyShadowLayout.
                        return new MorningPicCardBinding((HyShadowLayout) rootView, recyImgs, tvMorningTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
