/*
 * Keeps ancestors from intercepting a mostly vertical drag, comparing the ACTION_MOVE offset with
 * the start point saved on ACTION_DOWN.
 */
package com.calsavia.blj.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

class NestedScrollableMediateContainer@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchSlop = 0
    private var startX = 0f
    private var startY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY
                //竖直滑动且自身不能在两个方向都滚动时，禁止父布局拦截
                if ((!canScrollVertically(1) || !canScrollVertically(-1))
                    && dx.absoluteValue < dy.absoluteValue
                ) {
                    // Calling this on itself sends the request up through every ancestor. It is
                    // not released here and holds until the framework resets touch state for the
                    // next gesture.
                    requestDisallowInterceptTouchEvent(true)
                }
            }

        }
        // This container does not intercept itself; it returns FrameLayout's result.
        return super.onInterceptTouchEvent(e)
    }
}
