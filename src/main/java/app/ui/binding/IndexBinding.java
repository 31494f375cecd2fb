/*
 * Gathers typed references to the views of the index fragment layout, either from an existing tree
 * through bind or by inflating the layout through inflate. bind checks sixteen child ids one after
 * another and returns a binding only when all are present. The first one absent ends the search
 * and is reported by resource name in a NullPointerException. Three of the checked views are
 * required but not kept, so the binding exposes thirteen children plus the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.calsavia.blj.index.widget.IndexPagerScrollLayout;
import com.calsavia.blj.index.widget.IndexSwipeRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class IndexBinding implements ViewBinding {

    /**
     * Filled by bind with the bound view itself cast to RelativeLayout. That cast comes only after
     * every child lookup succeeds, so a root of another type surfaces as ClassCastException at the
     * very end.
     */
    public final RelativeLayout root;

    public final LinearLayout barLayout;

    public final CardView cvBottomFloat;

    public final LinearLayout floatTab;

    public final ImageView ivCancel;

    public final LinearLayout llSearchBox;

    public final ClassicsHeader refreshHeader;

    public final IndexSwipeRefreshLayout refreshLayout;

    public final IndexPagerScrollLayout scrollLayout;

    public final DslTabLayout tabLayout;

    public final ImageView topHeadBg;

    public final RecyclerView topRecy;

    public final TextView tvClick;

    public final ViewPager2 viewPager;

    /**
     * Stores each reference exactly as given. Only bind guarantees they are non-null, so code that
     * calls this directly takes on that duty.
     */
    public IndexBinding(RelativeLayout root, LinearLayout barLayout,
                        CardView cvBottomFloat, LinearLayout floatTab,
                        ImageView ivCancel, LinearLayout llSearchBox,
                        ClassicsHeader refreshHeader,
                        IndexSwipeRefreshLayout refreshLayout,
                        IndexPagerScrollLayout scrollLayout,
                        DslTabLayout tabLayout, ImageView topHeadBg,
                        RecyclerView topRecy, TextView tvClick,
                        ViewPager2 viewPager) {
        this.root = root;
        this.barLayout = barLayout;
        this.cvBottomFloat = cvBottomFloat;
        this.floatTab = floatTab;
        this.ivCancel = ivCancel;
        this.llSearchBox = llSearchBox;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
        this.scrollLayout = scrollLayout;
        this.tabLayout = tabLayout;
        this.topHeadBg = topHeadBg;
        this.topRecy = topRecy;
        this.tvClick = tvClick;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * errorId always holds the id of the lookup in progress, so a break from any step carries the
     * right id out of the labeled block to the error path. The check order is the order reported:
     * if both barLayout and viewPager are missing, only barLayout is named.
     */
    public static IndexBinding bind(View view) {
        int errorId;
        missingId:
        {
            // actionRight must exist, yet it is not passed to the constructor; etSearch and
            // tabContent below are treated the same way. Removing any of the three from the layout
            // makes bind throw, even though no field refers to it.
            errorId = ViewIds.actionRight;
            ImageView actionRight = (ImageView) ViewBindings.findChildViewById(view, errorId);
            if (actionRight == null) {
                break missingId;
            }

            errorId = ViewIds.barLayout;
            LinearLayout barLayout = (LinearLayout) ViewBindings.findChildViewById(view, errorId);
            if (barLayout == null) {
                break missingId;
            }

            errorId = ViewIds.cvBottomFloat;
            CardView cvBottomFloat = (CardView) ViewBindings.findChildViewById(view, errorId);
            if (cvBottomFloat == null) {
                break missingId;
            }

            errorId = ViewIds.etSearch;
            TextView etSearch = (TextView) ViewBindings.findChildViewById(view, errorId);
            if (etSearch == null) {
                break missingId;
            }

            errorId = ViewIds.floatTab;
            LinearLayout floatTab = (LinearLayout) ViewBindings.findChildViewById(view, errorId);
            if (floatTab == null) {
                break missingId;
            }

            errorId = ViewIds.ivCancel;
            ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(view, errorId);
            if (ivCancel == null) {
                break missingId;
            }

            errorId = ViewIds.llSearchBox;
            LinearLayout llSearchBox = (LinearLayout) ViewBindings.findChildViewById(view, errorId);
            if (llSearchBox == null) {
                break missingId;
            }

            errorId = ViewIds.refreshHeader;
            ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(view, errorId);
            if (refreshHeader == null) {
                break missingId;
            }

            errorId = ViewIds.refreshLayout;
            // The casts to the custom widget types are unchecked. A view found under this id but
            // of another class throws ClassCastException here instead of taking the missing-id
            // path.
            IndexSwipeRefreshLayout refreshLayout = (IndexSwipeRefreshLayout) ViewBindings.findChildViewById(view,
                    errorId);
            if (refreshLayout == null) {
                break missingId;
            }

            errorId = ViewIds.scrollLayout;
            IndexPagerScrollLayout scrollLayout = (IndexPagerScrollLayout) ViewBindings.findChildViewById(view,
                    errorId);
            if (scrollLayout == null) {
                break missingId;
            }

            // Checked between scrollLayout and tabLayout. A layout missing both tabContent and
            // tabLayout reports tabContent.
            errorId = ViewIds.tabContent;
            LinearLayout tabContent = (LinearLayout) ViewBindings.findChildViewById(view, errorId);
            if (tabContent == null) {
                break missingId;
            }

            errorId = ViewIds.tabLayout;
            DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(view, errorId);
            if (tabLayout == null) {
                break missingId;
            }

            errorId = ViewIds.topHeadBg;
            ImageView topHeadBg = (ImageView) ViewBindings.findChildViewById(view, errorId);
            if (topHeadBg == null) {
                break missingId;
            }

            errorId = ViewIds.topRecy;
            RecyclerView topRecy = (RecyclerView) ViewBindings.findChildViewById(view, errorId);
            if (topRecy == null) {
                break missingId;
            }

            errorId = ViewIds.tvClick;
            TextView tvClick = (TextView) ViewBindings.findChildViewById(view, errorId);
            if (tvClick == null) {
                break missingId;
            }

            errorId = ViewIds.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, errorId);
            if (viewPager == null) {
                break missingId;
            }

            // Constructor arguments must follow its parameter order. Several are of the same type
            // (two LinearLayout pairs, two ImageViews), so a swap would still compile.
            return new IndexBinding((RelativeLayout) view, barLayout, cvBottomFloat, floatTab,
                    ivCancel, llSearchBox, refreshHeader, refreshLayout, scrollLayout,
                    tabLayout, topHeadBg, topRecy, tvClick, viewPager);
        }
        // getResourceName turns the numeric id into the package:type/entry form. For example, a
        // missing barLayout gives a message ending in id/barLayout after the package prefix.
        String missingId = view.getResources().getResourceName(errorId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with a null parent and attachToRoot false returns a detached tree. The caller adds
     * the root to a container, and bind runs before that happens.
     */
    public static IndexBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.fragment_index, null, false);
        return bind(root);
    }
}
