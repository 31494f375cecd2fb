/*
 * Coordinates a header child and a content child inside a vertical container so that vertical
 * nested scrolls first collapse the header and then reach the content. It collapses the header
 * only until a strip of floatHeight pixels is left. As a NestedScrollingParent2 it takes scroll
 * distance in onNestedPreScroll and onNestedScroll and moves itself with scrollBy. scrollTo then
 * clamps the offset, switches an enclosing IndexSwipeRefreshLayout on or off, and reports the
 * offset to the OnScrollListener.
 */
package com.calsavia.blj.index.widget

import app.util.LogUtil
import android.content.Context
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.context.AppContextHolder
import app.dimen.DimenUtil

internal class IndexPagerScrollLayout : LinearLayout, NestedScrollingParent2 {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {

        private const val DEFAULT_STATE = 0

    }

    /**
     * The listener receives the clamped scrollY and the maximum scroll, which is the header height
     * minus floatHeight. Callers can divide the two to get how far the header has collapsed.
     */
    interface OnScrollListener {

        fun onScrollChanged(scrollY: Int, headerMeasuredHeight: Int)

    }

    private var refreshLayout: IndexSwipeRefreshLayout? = null
    private val scrollParentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)
    private var headerView: View? = null
    private var contentView: View? = null
    private var scrollLocked: Boolean = false
    private var scrollListener: OnScrollListener? = null

    /**
     * floatHeight is the part of the header that stays visible when fully collapsed. It also sets
     * the content height, which is this view's height minus floatHeight.
     */
    private var floatHeight: Int = 0

    var mDownPosX = 0f
    var mDownPosY = 0f

    private var vpAction: Boolean = false

    init {
        // 44dp converted with unit 1 (dip), plus the system bar height
        floatHeight = DimenUtil.applyDimension(AppContextHolder.inst, 1, 44f).toInt() + AppContextHolder.statusBarHeight(context)
        // 1 is LinearLayout.VERTICAL, so the header sits above the content and scrollY moves both
        // together.
        orientation = 1
    }

    /**
     * Before deciding, any fling in the content or header is stopped so the new gesture starts
     * from rest. headerView!! depends on onFinishInflate having found the children.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        when (contentView) {
            is RecyclerView -> {
                (contentView as RecyclerView).stopScroll()
            }
            is NestedScrollView -> {
                (contentView as NestedScrollView).stopNestedScroll()
            }
            is ViewPager2 -> {
                (contentView as ViewPager2).stopNestedScroll()
            }
        }
        headerView!!.stopNestedScroll()
        // Nested scrolls are accepted only on the vertical axis, and none at all while
        // setVpAction(true) is in effect.
        val result = axes and View.SCROLL_AXIS_VERTICAL != 0 && !vpAction
        LogUtil.d("ST--->是否滑动", result.toString() +"<--->$scrollY")
        return result
    }

    override fun getNestedScrollAxes(): Int {
        return scrollParentHelper.nestedScrollAxes
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollLocked = false
        scrollParentHelper.onStopNestedScroll(target, type)
    }

    /**
     * Only leftover downward distance from the header itself is applied. For example, if the
     * header consumed 30 of 80 px, the remaining 50 scroll this container.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        if (dyUnconsumed <= 0 || target != headerView) return
        scrollBy(0, dyUnconsumed)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // While scrollLocked is set, nothing is pre-consumed. It is cleared in onStopNestedScroll
        // when each nested scroll ends.
        if (scrollLocked) return

        // For example, with a 600 px header and floatHeight 204, the maximum scroll is 396. At
        // scrollY 380 with dy 50, scrollBy is clamped to 396, consumed[1] becomes 16, and the
        // child receives the remaining 34.
        val evenTopShown = dy > 0 && scrollY < (headerView?.measuredHeight ?: 0) - floatHeight
        // Scrolling down re-expands the header only after both the touched target and the content
        // view are at their tops, so the lists are scrolled back before the header reopens.
        val evenBottomShown =
            dy < 0 && scrollY > 0 && !target.canScrollVertically(-1) && contentView?.canScrollVertically(
                -1
            ) == false
        val topAmountChanged = evenTopShown || evenBottomShown
        if (topAmountChanged) {
            val oldScrollY = scrollY
            scrollBy(0, dy)
            consumed[1] = scrollY - oldScrollY
        }
    }

    /**
     * The first child becomes the header and the second the content. Fewer than two children
     * throws at inflate time, and any further children take no part in scrolling.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // 容器中至少需要两个子view
        headerView = if (childCount > 0) {
            getChildAt(0).also {
                LogUtil.d("ST--->获取头部的高度onFinishInflate", it?.measuredHeight)
            }
        } else {
            null
        }
        contentView = if (childCount > 1) {
            getChildAt(1)
        } else {
            null
        }

        if (headerView == null || contentView == null) {
            throw AndroidRuntimeException("容器中至少需要两个子view")
        }
    }

    /**
     * The content height is set in a posted runnable, so it uses the measured height from a later
     * point and takes effect on a following layout pass. For example, 2000 minus 204 gives 1796
     * px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        contentView?.let {
            it.post {
                it.layoutParams.height = measuredHeight - floatHeight
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        headerView?.post { }
        // The refresh layout is looked up once, as the grandparent through a RelativeLayout
        // parent. Any grandparent that is not an IndexSwipeRefreshLayout makes the cast throw.
        if (refreshLayout == null && parent != null && parent is RelativeLayout) {
            refreshLayout = (parent as RelativeLayout).parent as IndexSwipeRefreshLayout
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Pull-to-refresh is enabled only while the requested y is at or above the top. This uses
        // the raw y, before clamping.
        refreshLayout?.isEnabled = y <= 0

        var newY = y
        if (newY < 0) {
            newY = 0
        }
        // The offset is held between 0 and the header height minus floatHeight, so the header can
        // never scroll past its pinned strip.
        if (newY > (headerView?.measuredHeight ?: 0) - floatHeight) {
            newY = (headerView?.measuredHeight ?: 0) - floatHeight
        }

        scrollListener?.onScrollChanged(newY, (headerView?.measuredHeight ?: 0) - floatHeight)
        super.scrollTo(x, newY)
    }

    fun setFloatHeight(height: Int) {
        floatHeight = height
    }

    fun setScrollListener(onScrollListener: OnScrollListener) {
        scrollListener = onScrollListener
    }

    fun setVpAction(action: Boolean) {
        vpAction = action
    }
}
