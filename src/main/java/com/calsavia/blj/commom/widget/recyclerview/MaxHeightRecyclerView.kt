/*
 * Caps a RecyclerView's height. When maxHeight is positive, onMeasure replaces the parent's height
 * spec with AT_MOST maxHeight, so the list wraps its content up to that size and scrolls beyond
 * it.
 */
package com.calsavia.blj.commom.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.res.StyleableRes

/**
 * RecyclerView that grows with its content up to maxHeight (attribute maxHeight_RecyclerView_maxHeight;
 * 0 means no limit), then scrolls.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var maxHeight = 0

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.maxHeight_RecyclerView)
        maxHeight = a.getDimensionPixelSize(StyleableRes.maxHeight_RecyclerView_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's spec is dropped even when it is EXACTLY: a match_parent height of 500px
        // with maxHeight 300 measures to at most 300.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
