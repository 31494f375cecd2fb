/*
 * Draws a fixed-size track with a rounded highlight bar on top, and moves that bar as an attached
 * RecyclerView scrolls. All sizes live in the companion object and are shared by every instance.
 * The scroll listener changes selectRect in place, and onDraw reads it. setupWithRecyclerView
 * needs the list to already use a LinearLayoutManager, because the listener casts to it on every
 * scroll. Colours come from the OvalIndicator attributes in init.
 */
package com.calsavia.blj.index.widget

import app.util.LogUtil
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import app.resources.StyleableRes
import app.dimen.dpToPx
import app.dimen.dpToPxFloat

@SuppressLint("CustomViewStyleable")
class MenuListIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * These values are computed once when the class loads and are shared by all instances.
     * onMeasure, both rects and the scroll clamps all read them, so changing one changes every
     * indicator.
     */
    companion object {
        //默认小圆点状态下的宽度
        private var dotWidth = 15.dpToPx()

        //默认小圆点状态下的高度
        private var dotHeight = 4.dpToPx()

        //容器宽度
        private var trackWidth = 40.dpToPx()

        //容器高度
        private var trackHeight = 4.dpToPx()

        /**
         * Used as both the x and y corner radius of the highlight; trackRadius does the same for
         * the track.
         */
        private var selectRadius = 8.dpToPxFloat()

        private var trackRadius = 8.dpToPxFloat()
    }

    private var selectColor = Color.RED
    private var unselectColor = Color.WHITE

    /**
     * selectPaint fills the highlight and trackPaint fills the background; init sets both colours
     * once.
     */
    private val selectPaint = Paint()
    private val trackPaint = Paint()

    /**
     * Starts at the dot position, 0 to dotWidth. setSelect and the scroll listener then move it in
     * place, while trackRect keeps its construction size.
     */
    private val selectRect = RectF(0f, 0f, dotWidth.toFloat(), dotHeight.toFloat())
    private val trackRect = RectF(0f, 0f, trackWidth.toFloat(), trackHeight.toFloat())

    init {
        val unselectPaint = Paint()
        // Attributes are read first and the TypedArray is recycled afterwards, so it must not be
        // used after recycle().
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
        // The track colour is fixed and is not read from attributes.
        trackPaint.setColor(Color.parseColor("#0A000000"))
    }

    /**
     * Chooses one of two slots. Position 0 gives 0..dotWidth, and any other position gives
     * dotWidth..trackWidth. For example, with 15 and 40 px units, position 3 gives 15..40.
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

    /**
     * The track is drawn first so the highlight paints over it; both rects are in view
     * coordinates.
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        //先画背景
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint)
        canvas.drawRoundRect(selectRect, selectRadius, selectRadius, selectPaint)
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView) {
        // The item count is read once here and only feeds the log text below.
        val count = recyclerView.layoutManager?.itemCount ?: 0
        //滑动的距离
        var scrollX = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                //当前位置*item的宽度 - 最左边item的left的值 = 滑动的距离
                val layoutManager = view.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition)
                //item的宽度
                val itemWidth = firstVisibleItem?.width ?: 0
                val left = firstVisibleItem?.left ?: 0
                // This value is position times width minus left. For example, position 2, width
                // 300 and left -50 give 650; 16dp at the display density is then added. It only
                // feeds the logs, and the bar itself moves by dx and scrollX.
                val mediaWidth = firstVisibleItemPosition * itemWidth - left
                val currentScroll = mediaWidth + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    AppContextHolder.inst.resources.displayMetrics
                ).toInt()
                LogUtil.d(
                    "ST--->计算",
                    "滑动的距离:${currentScroll}<--->列表的长度:${itemWidth * count}<--->item长度:$itemWidth"
                )
                LogUtil.d(
                    "ST--->应该滑动的距离",
                    (currentScroll * ((trackWidth - dotWidth) / 853F)).toInt()
                )
                scrollX += dx
                if (dx > 0) {//向右滑

                    selectRect.top = 0f
                    selectRect.bottom = dotHeight.toFloat()
                    // Trace with dotWidth 15 and trackWidth 40. dx 10 gives left 10 and right 25.
                    // dx 15 gives 25..40. The next positive dx finds both edges at their limits,
                    // so it clamps them and resets scrollX.
                    if (selectRect.left < (trackWidth - dotWidth)) {
                        selectRect.left = scrollX.toFloat()
                    } else {
                        selectRect.left = (trackWidth - dotWidth).toFloat()
                    }

                    if (selectRect.right < trackWidth) {
                        selectRect.right = (dotWidth + scrollX).toFloat()
                    } else {
                        selectRect.right = trackWidth.toFloat()
                        scrollX = 0
                    }
                } else {//向左滑

                    selectRect.top = 0f
                    selectRect.bottom = dotHeight.toFloat()

                    // Here dx is added to the current edges rather than assigned. Both edges
                    // are held at the dot's start position: left at 0 and right at dotWidth.
                    if (selectRect.left <= 0) {
                        selectRect.left = 0f
                        scrollX = 0
                    } else {
                        // Here dx is zero or negative, so both edges shift left. For example,
                        // 25..40 with dx -10 becomes 15..30.
                        selectRect.left += dx
                    }
                    if (selectRect.right < dotWidth) {
                        selectRect.right = dotWidth.toFloat()
                    } else {
                        selectRect.right += dx
                    }
                }

                invalidate()//重新绘制视图
            }
        })
        // This draws the initial state before any scroll arrives.
        invalidate()
    }

    /**
     * The parent's measure specs are ignored; the view is always exactly trackWidth by
     * trackHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(trackWidth, trackHeight)
    }

}
