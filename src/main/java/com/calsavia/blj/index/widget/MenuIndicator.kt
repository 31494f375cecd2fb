/*
 * Keeps a line inside its container in step with a RecyclerView's horizontal scroll, sliding it
 * from the left edge to the right edge as the list scrolls from start to end.
 */
package com.calsavia.blj.index.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuIndicatorBinding
import app.resources.LayoutRes

internal class MenuIndicator : RelativeLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var binding: MenuIndicatorBinding
    
    init {
        // The menu_indicator layout is inflated and attached to this view, and the binding exposes
        // its container and mainLine.
        binding = MenuIndicatorBinding.bind(
            LayoutInflater.from(context).inflate(LayoutRes.menu_indicator, this, true)
        )
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
                // The scroll span is the range minus the visible extent, and the fraction is the
                // offset divided by that span. For example, a range of 1000, extent 400 and offset
                // 300 give 300/600 = 0.5. A 200 px container with a 40 px line then gets a
                // translation of 80. A span of 0 or less, as when the content fits, keeps the line
                // at 0.
                val scrollSpan = (if (r.computeHorizontalScrollRange() <= 0) 0 else
                            r.computeHorizontalScrollRange()) - r.computeHorizontalScrollExtent()
                val scrollObj: Float = if (scrollSpan <= 0) 0f else
                        (r.computeHorizontalScrollOffset() * 1.0 / scrollSpan).toFloat()
                binding.mainLine.setTranslationX((binding.container.width - binding.mainLine.width) * scrollObj)
            }
        })
        invalidate()
    }
}
