/*
 * Shows pages like a normal ViewPager but ignores all touch input, so pages change only when code
 * sets the current item.
 */
package com.calsavia.blj.imagepicker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 说明：禁止滑动的ViewPager
 */
public class NoScrollViewPager : ViewPager {

    public constructor(context: Context) : this(context, null)

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false without calling the superclass means swipes are never taken away from child
     * views.
     */
    override fun onInterceptTouchEvent(arg0: MotionEvent?): Boolean {
        // 禁止Viewpager滑动
        return false
    }

    override fun onTouchEvent(arg0: MotionEvent?): Boolean {
        // 禁止Viewpager滑动
        return false
    }

}
