/*
 * A ViewPager that can only be paged from code: touch and key events are refused, and a page
 * change animates only when it moves to a neighbouring page.
 */
package com.calsavia.blj.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * describe: ViewPager that ignores touch and key paging; only adjacent page changes are animated
 **/
class NoScrollViewPager : ViewPager {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    /**
     * Going from page 2 to 3 gives a distance of 1 and scrolls smoothly, while jumping from 0 to 3
     * switches without animation.
     */
    override fun setCurrentItem(item: Int) {
        setCurrentItem(item, abs(currentItem - item) == 1)
    }
}
