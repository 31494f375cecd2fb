/*
 * Binds the main_search layout's images, search field, two lists, title and divider under a
 * LinearLayout root. bind runs a fixed chain of eleven ID lookups, each nested inside the previous
 * one's success. i always holds the ID being sought, so the final NullPointerException names the
 * first absent view. The root cast happens midway, once ll_toolbar is found, and inflate supplies
 * a detached layout to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.blj.R;


public final class SearchPanelBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView coverImage;
    public final LinearLayout contentLayout;
    public final EditText searchInput;
    public final ImageView thumbnailImage;
    public final LinearLayout toolbarLayout;

    public final View dividerView;

    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public final TextView titleText;

    /**
     * The parameter order differs from the field order, with dividerView last, so callers must
     * pass arguments by this signature and not by the field declarations.
     */
    public SearchPanelBinding(LinearLayout rootLayout, ImageView coverImage, LinearLayout contentLayout, EditText searchInput, ImageView thumbnailImage, LinearLayout toolbarLayout, RecyclerView firstList, RecyclerView secondList, TextView titleText, View dividerView) {
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.thumbnailImage = thumbnailImage;
        this.toolbarLayout = toolbarLayout;

        this.dividerView = dividerView;
        this.firstList = firstList;
        this.secondList = secondList;

        this.titleText = titleText;
    }

    public static SearchPanelBinding bind(View view) {
        // i is reassigned before every lookup; for example, if mRCSearch is missing, i equals
        // R.id.mRCSearch when control reaches the throw.
        int i = R.id.iv_image;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (coverImage != null) {
            i = R.id.ll_top;
            LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_top);
            if (layoutContent != null) {
                i = R.id.mEtSearculist;
                EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.mEtSearculist);
                if (searchInput != null) {
                    i = R.id.right_image;
                    ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(view, R.id.right_image);
                    if (thumbnailImage != null) {
                        i = R.id.excute;
                        LinearLayout layoutExcute = (LinearLayout) ViewBindings.findChildViewById(view, R.id.excute);
                        if (layoutExcute != null) {
                            i = R.id.left_image;
                            // Both excute and left_image are cast to LinearLayout; if either ID
                            // resolves to another view type, bind fails with ClassCastException
                            // instead of the missing-view message.
                            LinearLayout layoutLeftImage = (LinearLayout) ViewBindings.findChildViewById(view, R.id.left_image);
                            if (layoutLeftImage != null) {
                                i = R.id.ll_toolbar;
                                // ll_toolbar must be a RelativeLayout; once it passes, the root
                                // view is cast to LinearLayout before the remaining lookups, so a
                                // wrong root type throws before mRCSearch is searched.
                                RelativeLayout layoutToolbar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_toolbar);
                                if (layoutToolbar != null) {
                                    LinearLayout rootLayout = (LinearLayout) view;

                                    i = R.id.mRCSearch;
                                    RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRCSearch);
                                    if (firstList != null) {
                                        i = R.id.mRvChiden;
                                        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRvChiden);
                                        if (secondList != null) {
                                            i = R.id.tv_title;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (titleText != null) {
                                                i = R.id.view_pop;
                                                View dividerView = ViewBindings.findChildViewById(view, R.id.view_pop);
                                                if (dividerView != null) {
                                                    // Reached only when all eleven lookups have returned
                                                    // views; the arguments follow the constructor's
                                                    // order, with dividerView last.
                                                    return new SearchPanelBinding(rootLayout,
                                                            coverImage, layoutContent, searchInput,
                                                            thumbnailImage, rootLayout, firstList, secondList,
                                                            titleText, dividerView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the remembered ID to a package:id/name string, e.g. one ending
        // in id/view_pop when only the divider is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SearchPanelBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add getRoot() to a
        // container.
        return bind(inflater.inflate(R.layout.main_search, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
