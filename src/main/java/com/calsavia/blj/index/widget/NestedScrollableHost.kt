/*
 * Wraps one scrollable child placed inside a ViewPager2 and decides, for each gesture, whether the
 * pager or the child gets the drag. onInterceptTouchEvent finds the nearest ViewPager2 ancestor
 * and records the touch start on ACTION_DOWN. Once the move passes the touch slop, it allows or
 * disallows ancestor interception through requestDisallowInterceptTouchEvent. canScrollInDirection
 * and getChild check whether the child can still move along the pager's axis. The host returns
 * FrameLayout's own result instead of intercepting.
 */
package com.calsavia.blj.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    //获取到父类的ViewPager
    private fun getParentViewPager(): ViewPager2? {
        // Walks up the parent chain until it finds a ViewPager2 or a non-View parent; it returns
        // null when there is no pager ancestor.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun canScrollInDirection(direction: Int, delta: Float): Boolean {
        // Delta is finger movement, and content scrolls the opposite way, so the sign is flipped.
        // A finger moving right by 12 asks canScrollHorizontally(-1). With no child, the answer is
        // false.
        val sign = -sign(delta).toInt()
        return when (direction) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(sign) ?: false//水平方向
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(sign) ?: false//竖直方向
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        getParentViewPager()?.let { parentViewPager ->
            val orientation = parentViewPager.orientation
            // If the child cannot scroll either way along the pager axis, the gesture is left to
            // normal dispatch.
            if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f))
                return super.onInterceptTouchEvent(e)
            // On down, ancestors are blocked before the direction is known, so the pager cannot
            // grab the gesture early.
            if (e.action == MotionEvent.ACTION_DOWN) {
                startX = e.x
                startY = e.y
                //不允许ViewPager拦截Touch事件
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - startX
                val dy = e.y - startY
                //判断ViewPager是否是横向滑动
                val isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)
                // Movement along the pager axis is halved, so it must pass twice the slop and be
                // more than twice the cross movement. For example, on a horizontal pager dx 30 and
                // dy 20 give 15 against 20, so the drag counts as cross-axis and is released.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        //不拦截事件，让ViewPager处理事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //判断是否可以滚动
                        if (canScrollInDirection(
                                orientation, if (isVpHorizontal) dx else dy
                            )
                        ) {
                            //不允许中间的viewpager拦截touch滑动
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            //不拦截，允许外面的viewpager拦截touch滑动
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun getChild(): View? = if (childCount > 0) getChildAt(0) else null

}
