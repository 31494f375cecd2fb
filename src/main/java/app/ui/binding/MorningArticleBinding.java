/*
 * Binds the morning article card layout, whose root is a HyShadowLayout. bind requires four child
 * ids in order, nests a ShareTextButtonBinding over one of them, and keeps only the cover image
 * and subtitle. inflate builds the layout detached and calls bind, and any missing id ends in a
 * NullPointerException naming it.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calsavia.blj.commom.widget.HyShadowLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MorningArticleBinding implements ViewBinding {

    public final HyShadowLayout root;

    public final ImageView ivCover;

    public final TextView subTitle;

    public MorningArticleBinding(HyShadowLayout root, ImageView ivCover,
                                 TextView subTitle) {
        this.root = root;
        this.ivCover = ivCover;
        this.subTitle = subTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static MorningArticleBinding bind(View view) {
        int id;
        missingId:
        {
            // This lookup comes first, so its absence is reported before any other.
            id = ViewIds.ic;
            View ic = ViewBindings.findChildViewById(view, id);
            if (ic == null) {
                break missingId;
            }

            // Binding the included layout validates its required children.
            ShareTextButtonBinding.bind(ic);
            // The nested bind above runs before this lookup, and its return value is not kept by
            // this binding.
            id = ViewIds.ivCover;
            ImageView ivCover = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCover == null) {
                break missingId;
            }

            // morningContent must be present but is not passed to the constructor, so removing it
            // from the layout makes bind throw.
            id = ViewIds.morningContent;
            LinearLayout morningContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (morningContent == null) {
                break missingId;
            }

            id = ViewIds.subTitle;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (subTitle == null) {
                break missingId;
            }

            // The root cast comes last. A wrong root type raises ClassCastException only after
            // every lookup succeeds.
            return new MorningArticleBinding((HyShadowLayout) view, ivCover, subTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MorningArticleBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.index_card_morning_article_layout_b, null, false);
        return bind(root);
    }
}
