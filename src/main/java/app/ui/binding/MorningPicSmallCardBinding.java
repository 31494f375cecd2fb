/*
 * Binds index_card_morning_pic_layout_s, the small picture card. It checks ic, recyImgs and
 * tvMorningTitle, skipping the morningContent check made by MorningPicCardBinding, and stores the
 * image list and title on a HyShadowLayout root.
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

public final class MorningPicSmallCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    public final RecyclerView images;
    /**
     * Found under tvMorningTitle.
     */
    public final TextView title;

    public MorningPicSmallCardBinding(HyShadowLayout rootView, RecyclerView images,
                                      TextView title) {
        this.rootView = rootView;
        this.images = images;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorningPicSmallCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_pic_layout_s, null, false);
        return bind(root);
    }

    public static MorningPicSmallCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            // The binding built here is dropped; the call only forces ic to be a TextView,
            // throwing ClassCastException otherwise.
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.recyImgs;
            RecyclerView recyImgs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyImgs != null) {
                id = ViewIds.tvMorningTitle;
                android.widget.TextView tvMorningTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMorningTitle != null) {
                    return new MorningPicSmallCardBinding((HyShadowLayout) rootView, recyImgs, tvMorningTitle);
                }
            }
        }
        // Reached after the first null lookup, when id names that view: for example, recyImgs when
        // ic exists but the list doesn't.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
