package com.calsavia.blj.commom.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.res.StyleableRes
import app.widget.FlowAdapter

/**
 * Lays its children out left to right, starting a new row when one does not fit. The children come
 * from [adapter]; they are built again on the first measure after a layout request that is not a
 * child's own.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var itemSpacing = 0
    private var lineSpacing = 0
    private var maxRowCount = Int.MAX_VALUE
    private var dirty = true
    private var onItemClick: ((View, Int, FlowLayout) -> Unit)? = null

    /** when false the layout shows all rows (it never scrolls inside a list) */
    var canScroll = true

    var adapter: FlowAdapter? = null
        set(value) {
            field = value
            value?.parentView = this
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.FlowLayout)
        itemSpacing = a.getDimensionPixelSize(StyleableRes.FlowLayout_itemSpacing,
            a.getDimensionPixelSize(StyleableRes.FlowLayout_flow_horizontal_spacing, 0))
        lineSpacing = a.getDimensionPixelSize(StyleableRes.FlowLayout_lineSpacing,
            a.getDimensionPixelSize(StyleableRes.FlowLayout_flow_vertical_spacing, 0))
        maxRowCount = a.getInt(StyleableRes.FlowLayout_flow_max_row_count, Int.MAX_VALUE)
        a.recycle()
    }

    /** listener(view, position, this) for a tap on a child */
    fun setOnItemClickListener(listener: (View, Int, FlowLayout) -> Unit) {
        onItemClick = listener
    }

    override fun requestLayout() {
        // A child asking for a new layout of its own (its flag is set before it asks here) keeps
        // the children; any other request builds them again.
        if ((0 until childCount).none { getChildAt(it).visibility != View.GONE && getChildAt(it).isLayoutRequested }) dirty = true
        super.requestLayout()
    }

    private fun rebuild() {
        val adapter = adapter ?: return
        removeAllViewsInLayout()
        for (i in 0 until adapter.getCount()) {
            val child = adapter.createView(context, this, i)
            child.setOnClickListener { onItemClick?.invoke(it, i, this) }
            addViewInLayout(child, -1, child.layoutParams ?: generateDefaultLayoutParams(), true)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (dirty) {
            rebuild()
            dirty = false
        }
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (lineWidth > 0 && lineWidth + itemSpacing + w > maxWidth) {
                rows++
                if (rows >= maxRowCount) break
                height += lineHeight + lineSpacing
                usedWidth = maxOf(usedWidth, lineWidth)
                lineWidth = w
                lineHeight = h
            } else {
                lineWidth += if (lineWidth > 0) itemSpacing + w else w
                lineHeight = maxOf(lineHeight, h)
            }
        }
        height += lineHeight
        usedWidth = maxOf(usedWidth, lineWidth)
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else usedWidth + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var rows = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > paddingLeft && x + w > maxRight) {
                rows++
                x = paddingLeft
                y += lineHeight + lineSpacing
                lineHeight = 0
            }
            if (rows >= maxRowCount) {
                child.layout(0, 0, 0, 0)
                continue
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w + itemSpacing
            lineHeight = maxOf(lineHeight, h)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
