/*
 * Binds the morning card row layout. Its LinearLayout root is exposed twice, as root and as
 * container, alongside an image card, its image, a content frame and a title. bind checks five
 * child ids in order and throws a NullPointerException naming the first missing one. The fifth is
 * required but not stored. inflate inflates the layout detached and hands it to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MorningCardVhBinding implements ViewBinding {

    public final LinearLayout root;

    public final CardView cvMorningImg;

    public final ImageView ivMorningImg;

    public final FrameLayout layoutContent;

    /**
     * Same object as root; bind passes the cast root view for both.
     */
    public final LinearLayout container;

    /**
     * bind fills this from the view found under the tvLayout3TitLe id, whose spelling differs from
     * the field name.
     */
    public final TextView tvLayout3Title;

    public MorningCardVhBinding(LinearLayout root, CardView cvMorningImg,
                                ImageView ivMorningImg, FrameLayout layoutContent,
                                LinearLayout container,
                                TextView tvLayout3Title) {
        this.root = root;
        this.cvMorningImg = cvMorningImg;
        this.ivMorningImg = ivMorningImg;
        this.layoutContent = layoutContent;
        this.container = container;
        this.tvLayout3Title = tvLayout3Title;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * id tracks the current lookup, so after a break the error path reports the right one. If
     * ivMorningImg and tvMorningImg are both missing, ivMorningImg is named because it is checked
     * first.
     */
    public static MorningCardVhBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.cvMorningImg;
            CardView cvMorningImg = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvMorningImg == null) {
                break missingId;
            }

            id = ViewIds.ivMorningImg;
            ImageView ivMorningImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivMorningImg == null) {
                break missingId;
            }

            id = ViewIds.layoutContent;
            FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (layoutContent == null) {
                break missingId;
            }

            // Cast after the first three lookups: a wrong root type lacking any of those children
            // reports the missing id, otherwise it throws ClassCastException here.
            LinearLayout rootView = (LinearLayout) view;
            id = ViewIds.tvLayout3TitLe;
            TextView tvLayout3TitLe = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvLayout3TitLe == null) {
                break missingId;
            }

            // tvMorningImg must exist, yet it is not given to the constructor, so the binding
            // offers no field for it.
            id = ViewIds.tvMorningImg;
            TextView tvMorningImg = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMorningImg == null) {
                break missingId;
            }

            // rootView is passed for both the root and container parameters.
            return new MorningCardVhBinding(rootView, cvMorningImg, ivMorningImg, layoutContent,
                    rootView, tvLayout3TitLe);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MorningCardVhBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.layout_morning_card_vh, null, false);
        return bind(root);
    }
}
