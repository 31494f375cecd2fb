/*
 * A ViewPager in the middle of a nested scroll chain. As a parent it accepts vertical nested
 * scrolls from its pages. As a child it passes each pre-scroll, scroll, pre-fling and fling on to
 * its own nested-scrolling parent. NestedScrollingParentHelper records the accepted axes, and
 * NestedScrollingChildHelper does the dispatching. The pager consumes none of the deltas it passes
 * on, so only the outer parent can take them.
 */
package com.calsavia.blj.commom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;

public class NestedViewPager extends ViewPager implements NestedScrollingParent,
        NestedScrollingChild {
    /**
     * Tracks the axes accepted from the inner child between accept and stop.
     */
    public final NestedScrollingParentHelper parentHelper;
    public final NestedScrollingChildHelper childHelper;

    public NestedViewPager(Context context) {
        // Delegates so that both helpers are always set up.
        this(context, null);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both helpers are built before setNestedScrollingEnabled, because that override delegates
        // to childHelper.
        parentHelper = new NestedScrollingParentHelper(this);
        childHelper = new NestedScrollingChildHelper(this);
        // 在构造函数中，调用setNestedScrollingEnabled(true)，使得View Scroll嵌套
        setNestedScrollingEnabled(true);
    }

    // 实现NestedScrollingParent所需课定义函数
    @Override
    public final boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only scrolls with a vertical axis are accepted. A horizontal-only request gets false, so
        // this pager is not its parent for that scroll.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    // 实现NestedScrollingParent所需课定义函数
    @Override
    public final void onNestedScrollAccepted(View child, View target, int axes) {
        // type 0: touch input
        parentHelper.onNestedScrollAccepted(child, target, axes);
        // Reply the scroll event from child VIEW
        startNestedScroll(SCROLL_AXIS_VERTICAL);
    }

    @Override
    public int getNestedScrollAxes() {
        // Reports the axes stored by onNestedScrollAccepted.
        return parentHelper.getNestedScrollAxes();
    }

    // 实现NestedScrollingParent所需课定义函数
    @Override
    public final void onStopNestedScroll(View child) {
        // Clears the stored axes, then ends this view's own nested scroll with its parent, pairing
        // with the start in onNestedScrollAccepted.
        parentHelper.onStopNestedScroll(child);
        stopNestedScroll();
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // The result says whether the outer parent consumed the fling.
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // A true return means the outer parent took the fling before the inner child.
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // The outer parent writes straight into the child's consumed array. Passing null for the
        // offset means window offsets are not tracked.
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Leftover deltas from the inner child are passed up unchanged.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }

    // 用户处理child view 的Nested scroll 过程
    // Implement NestedScrollingChild
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Also called from the constructor, so childHelper must already exist.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        // Returns false when nested scrolling is disabled or no ancestor accepts the axes.
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // Each dispatch method only forwards to childHelper, which does nothing if no nested
        // scroll was started.
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
