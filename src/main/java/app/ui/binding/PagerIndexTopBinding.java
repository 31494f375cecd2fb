/*
 * Binds the item_pager_index_top layout, a LinearLayout root holding three LinearLayout groups and
 * TextViews for share, visit and visitor figures. inflate builds the tree and passes it to bind,
 * which looks up fourteen ids one after another and throws NullPointerException naming the first
 * missing one. It then hands the root plus eleven of the found views to the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PagerIndexTopBinding implements ViewBinding {



    /**
     * The same object getRoot returns; it is the rootView passed to bind, not a child found by id.
     */
    public final LinearLayout root;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutVisit;
    public final LinearLayout layoutVisitor;
    /**
     * Found by their own ids after the tv1 to tv3 checks, and both are required.
     */
    public final TextView tvMouth;
    public final TextView tvMouthDec;
    public final TextView tvShareCounts; //* 分享数字
    public final TextView tvSharePlus;
    public final TextView tvVisitCounts; //* 浏览数字
    public final TextView tvVisitPlus;
    public final TextView tvVisitorCounts; //* 訪客数字
    public final TextView tvVisitorPlus;


    /**
     * Initialize
     *
     */
    public PagerIndexTopBinding(
            LinearLayout root,
            LinearLayout layoutShare,
            LinearLayout layoutVisit,
            LinearLayout layoutVisitor,
            TextView tvMouth,
            TextView tvMouthDec,
            TextView tvShareCounts,
            TextView tvSharePlus,
            TextView tvVisitCounts,
            TextView tvVisitPlus,
            TextView tvVisitorCounts,
            TextView tvVisitorPlus
    ) {
        // Assigns the arguments unchanged, with no null checks; bind is what ensures each one was
        // found before this runs.
        this.root = root;
        this.layoutShare = layoutShare;
        this.layoutVisit = layoutVisit;
        this.layoutVisitor = layoutVisitor;
        this.tvMouth = tvMouth;
        this.tvMouthDec = tvMouthDec;
        this.tvShareCounts = tvShareCounts;
        this.tvSharePlus = tvSharePlus;
        this.tvVisitCounts = tvVisitCounts;
        this.tvVisitPlus = tvVisitPlus;
        this.tvVisitorCounts = tvVisitorCounts;
        this.tvVisitorPlus = tvVisitorPlus;
    }


    /**
     * Get root
     *
     */
    @Override
    public final View getRoot() {
        return root;
    }


    /**
     * 膨脹視圖
     *
     */
    public static PagerIndexTopBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_pager_index_top;
        // Inflated without a parent and not attached, so the caller must add getRoot() to a
        // container itself.
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }


    /**
     * 搜索視圖
     *
     */
    public static PagerIndexTopBinding bind(View rootView) {
        // Each lookup below repeats one pattern: set viewId, search under rootView, and throw with
        // the resource name if nothing is found. viewId is reassigned before every lookup, so the
        // message names the id that failed.
        int viewId = ViewIds.layoutShare;
        LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (layoutShare == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.layoutVisit;
        LinearLayout layoutVisit = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (layoutVisit == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.layoutVisitor;
        LinearLayout layoutVisitor = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (layoutVisitor == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // tv1, tv2 and tv3 are required: if any is missing bind throws, even though the binding's
        // fields cover only the views passed to the constructor below.
        viewId = ViewIds.tv1;
        TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tv1 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tv2;
        TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tv2 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tv3;
        TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tv3 == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvMouth;
        TextView tvMouth = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvMouth == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvMouthDec;
        TextView tvMouthDec = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvMouthDec == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // The share, visit and visitor sections each contribute a Counts and a Plus TextView,
        // looked up in that order. A layout missing tvVisitPlus, for example, throws after the
        // earlier lookups have already succeeded, with the message naming tvVisitPlus.
        viewId = ViewIds.tvShareCounts;
        TextView tvShareCounts = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvShareCounts == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvSharePlus;
        TextView tvSharePlus = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvSharePlus == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvVisitCounts;
        TextView tvVisitCounts = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvVisitCounts == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvVisitPlus;
        TextView tvVisitPlus = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvVisitPlus == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvVisitorCounts;
        TextView tvVisitorCounts = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvVisitorCounts == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        viewId = ViewIds.tvVisitorPlus;
        TextView tvVisitorPlus = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvVisitorPlus == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));

        // The argument order must match the constructor's parameter list exactly; since many
        // arguments share the type TextView, a swap would compile and bind the wrong views. The
        // root cast throws ClassCastException if the layout root is not a LinearLayout.
        return new PagerIndexTopBinding((LinearLayout) rootView, layoutShare, layoutVisit, layoutVisitor, tvMouth, tvMouthDec, tvShareCounts, tvSharePlus, tvVisitCounts, tvVisitPlus, tvVisitorCounts, tvVisitorPlus);
    }

}
