/*
 * Shows which ViewPager2 page is selected by drawing a rounded highlight inside a small fixed
 * track. setupWithViewPager stores the adapter's item count and registers a callback. Its
 * onPageSelected moves selectRect through setSelect, which invalidates so onDraw repaints.
 * Geometry is shared across instances through the companion object, and colours come from the
 * OvalIndicator attributes in init.
 */
package com.calsavia.blj.index.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.resources.StyleableRes
import app.dimen.dpToPx
import app.dimen.dpToPxFloat

@SuppressLint("CustomViewStyleable")
class TopDataIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by every instance. With dot width 10 and track width 20 passed to dpToPx, the two
     * slots from setSelect are about equal halves.
     */
    companion object {
        //默认小圆点状态下的宽度
        private var dotWidth = 10.dpToPx()

        //默认小圆点状态下的高度
        private var dotHeight = 4.dpToPx()

        //容器宽度
        private var trackWidth = 20.dpToPx()

        //容器高度
        private var trackHeight = 4.dpToPx()

        private var selectRadius = 8.dpToPxFloat()

        private var trackRadius = 8.dpToPxFloat()
    }

    /**
     * Only setupWithViewPager sets this; while it is below 1, onDraw draws nothing.
     */
    private var pageCount = 0
    private var selectColor = Color.RED
    private var unselectColor = Color.WHITE

    private val selectPaint = Paint()
    private val trackPaint = Paint()

    private val selectRect = RectF(0f, 0f, dotWidth.toFloat(), dotHeight.toFloat())
    private val trackRect = RectF(0f, 0f, trackWidth.toFloat(), trackHeight.toFloat())

    init {
        val unselectPaint = Paint()
        // Attributes are read, and then the TypedArray is recycled.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.OvalIndicator)
        val defRadius = 8F
        val defSpace = 8F
        typedArray.getDimension(StyleableRes.OvalIndicator_oi_radius, defRadius)
        typedArray.getDimension(StyleableRes.OvalIndicator_oi_oval_interval, defSpace)
        selectColor = typedArray.getColor(StyleableRes.OvalIndicator_oi_select_color, Color.RED)
        unselectColor =
            typedArray.getColor(StyleableRes.OvalIndicator_oi_unselect_color, Color.WHITE)
        typedArray.recycle()
        selectPaint.setColor(selectColor)
        unselectPaint.setColor(unselectColor)
        trackPaint.setColor(Color.parseColor("#0A000000"))
    }

    /**
     * Position 0 fills 0..dotWidth and every other position fills dotWidth..trackWidth. With three
     * pages, pages 1 and 2 therefore look the same.
     */
    private fun setSelect(position: Int) {
        val left: Float
        val right: Float
        if (position == 0) {
            left = 0f
            selectRect.left = left
            selectRect.top = 0f
            right = dotWidth.toFloat()
            selectRect.right = right
            selectRect.bottom = dotHeight.toFloat()
        } else {
            left = dotWidth.toFloat()
            selectRect.left = left
            selectRect.top = 0f
            right = trackWidth.toFloat()
            selectRect.right = right
            selectRect.bottom = dotHeight.toFloat()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        // Nothing is drawn until a pager with at least one item is attached.
        if (pageCount < 1) return
        //先画背景
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint)
        canvas.drawRoundRect(selectRect, selectRadius, selectRadius, selectPaint)
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        val adapter = viewPager.adapter
        // The count is read once. The adapter must be set before this call, or pageCount stays 0
        // and the indicator stays blank.
        pageCount = adapter?.itemCount ?: 0

        // Only page selection is handled, so the bar jumps between slots instead of following
        // scroll offsets.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelect(position)
            }
        })
        // Redraws so the track shows now that pageCount may be positive.
        invalidate()
    }

    /**
     * Measure specs are ignored, so layout sizes never change the fixed trackWidth by trackHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(trackWidth, trackHeight)
    }

}
