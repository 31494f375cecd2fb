/*
 * Binds index_card_morning_pic_layout_b, a HyShadowLayout card holding a share header at ic and an
 * image list at recyImgs. Unlike MorningPicCardBinding, it requires neither morningContent nor a
 * title.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.blj.commom.widget.HyShadowLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MorningPicAltCardBinding implements ViewBinding {
    public final HyShadowLayout rootView;
    /**
     * Found under recyImgs.
     */
    public final RecyclerView images;

    public MorningPicAltCardBinding(HyShadowLayout rootView, RecyclerView images) {
        this.rootView = rootView;
        this.images = images;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorningPicAltCardBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.index_card_morning_pic_layout_b, null, false);
        return bind(root);
    }

    public static MorningPicAltCardBinding bind(View rootView) {
        int id;
        id = ViewIds.ic;
        View ic = ViewBindings.findChildViewById(rootView, id);
        if (ic != null) {
            // Checks that ic is a TextView through the cast inside ShareTextButtonBinding.bind;
            // the returned binding is not kept.
            ShareTextButtonBinding.bind(ic);
            id = ViewIds.recyImgs;
            RecyclerView recyImgs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyImgs != null) {
                return new MorningPicAltCardBinding((HyShadowLayout) rootView, recyImgs);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
