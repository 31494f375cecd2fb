/*
 * Draws a bitmap inside a 36×48 dp frame with a red rounded border, and lets the user slide that
 * frame sideways by touch to pick a cover position. onMeasure records the usable width, and the
 * touch handler uses it as the right edge when clamping the frame; setTargetWidth can replace it
 * until the next measure. A touch outside the frame first centres the frame on the finger. Each
 * move then shifts it by the finger's step, keeps it inside 0..width and reports both edges to the
 * registered ScrollBorderListener. Release or cancel reports the final left edge.
 */
package com.calsavia.blj.video

import app.util.LogUtil
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.calsavia.blj.R
import app.dimen.DimenUtil
import app.context.AppContextHolder

/**
 * Description:通过滑动来选取封面
 */
class ChoiceCoverTestView : View {

    /**
     * Set in onMeasure and used as the right bound for the frame. This width can differ from the
     * size the framework actually lays out.
     */
    private var width = 0
    private var height = 0
    private var scrollListener: ScrollBorderListener? = null

    //按下的x坐标
    private var downX = 0f
    //是否正在拖动选取框
    private var dragging = false

    private var borderPaint= Paint()
    private var fillPaint = Paint()
    private var bitmapPaint = Paint()
    /**
     * Only left and right are ever changed after this, so the frame always stays 48 dp tall at the
     * top of the view. With the clamping in onTouchEvent its width stays 36 dp.
     */
    private val coverRect = RectF(DimenUtil.dpToPxFloat(0), DimenUtil.dpToPxFloat(0), DimenUtil.dpToPxFloat(36), DimenUtil.dpToPxFloat(48))

    // 当前要绘制的 Bitmap
    private var currentBitmap: Bitmap? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        val matrix = Matrix()
        currentBitmap = BitmapFactory.decodeResource(resources, R.mipmap.people_default)
        borderPaint.apply {
            isAntiAlias = true
            strokeWidth = 6f
            style = Paint.Style.STROKE
            color = Color.RED
        }
        fillPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#ff6666")
        }
        bitmapPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#000000")
        }
    }

    //绘制图片和红色框
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (currentBitmap != null){
            // A null source rect scales the whole bitmap into coverRect, so any bitmap size is
            // stretched to the frame.
            canvas?.drawBitmap(currentBitmap!!, null, coverRect, bitmapPaint)
        }
        canvas?.drawRoundRect(coverRect, 6f, 6f, borderPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        //处理非精确尺寸的情况
        if (widthMode != MeasureSpec.EXACTLY) {
            // Any non-EXACTLY width falls back to 200 dp, which is 600 px at density 3.
            widthSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, AppContextHolder.inst.resources.displayMetrics).toInt()
        }
        width = widthSize
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, AppContextHolder.inst.resources.displayMetrics).toInt()
        }
        height = heightSize
        //获取父VIEW的宽高
        val parentView = parent as ViewGroup
        // Once the parent has been measured, its size replaces both values. For example, a parent
        // of 1080×144 gives width 1080. The cast requires the view to sit directly inside a
        // ViewGroup.
        if (parentView.measuredWidth > 0) {
            width = parentView.measuredWidth
            height = parentView.measuredHeight
        }
        LogUtil.d("ST--->获取view的宽高","宽:${width}<--->高:${height}")
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                Log.e("downX1", "downX = $downX  left*${coverRect.left}  right*${coverRect.right}")
                // Both branches set dragging, so every ACTION_DOWN is consumed and the following
                // MOVE and UP events reach this view.
                if (downX > coverRect.left && downX < coverRect.right) {
                    // 点击在红色框中，开始滑动
                    dragging = true
                } else {
                    // 点击在图片区域，设置新位置
                    Log.e("downX2", "downX = $downX  left*${coverRect.left}  right*${coverRect.right}")
                    // Centres the frame on the touch. At density 3 the frame is 108 px wide, so a
                    // tap at x=30 gives left=-24, and the check below snaps the frame to 0..108.
                    coverRect.left = downX - DimenUtil.dpToPxFloat(36) / 2
                    coverRect.right = downX + DimenUtil.dpToPxFloat(36) / 2
                    // 如果选取框超出左侧边界，就贴靠左侧边界
                    if (coverRect.left < 0) {
                        coverRect.left = DimenUtil.dpToPxFloat(0)
                        coverRect.right = DimenUtil.dpToPxFloat(36)
                    }
                    // 如果选取框超出右侧边界，就贴靠右侧边界
                    if (coverRect.right > this.width) {
                        // With width 600, a tap at 580 gives right=634. The frame is then snapped
                        // to 492..600.
                        coverRect.left = width.toFloat() - DimenUtil.dpToPxFloat(36)
                        coverRect.right = width.toFloat() - DimenUtil.dpToPxFloat(0)
                    }
                    // 放大 View
                    scaleX = 1.1f
                    scaleY = 1.1f
                    // 更新滑动状态
                    dragging = true
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                // downX is updated at the end of every move, so deltaX is the step since the
                // previous event, not the distance from the first touch.
                var deltaX = moveX - downX
                if (dragging) {
                    // 移动选取框
                    coverRect.left += deltaX
                    coverRect.right+= deltaX
                    // 如果选取框超出左侧边界，就贴靠左侧边界
                    if (coverRect.left < 0) {
                        coverRect.left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, AppContextHolder.inst.resources.displayMetrics)
                        coverRect.right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, AppContextHolder.inst.resources.displayMetrics)
                    }
                    // 如果选取框超出右侧边界，就贴靠右侧边界
                    if (coverRect.right > this.width) {
                        // This clamps the same way as the tap case, so the listener never sees a
                        // right edge beyond width.
                        coverRect.left = width.toFloat() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, AppContextHolder.inst.resources.displayMetrics)
                        coverRect.right = width.toFloat() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, AppContextHolder.inst.resources.displayMetrics)
                    }
                    // 放大 View
                    scaleX = 1.1f
                    scaleY = 1.1f
                    // 更新 View
                    invalidate()
                    //回调滚动监听
                    scrollListener?.onScroll(coverRect.left, coverRect.right)
                }
                downX = moveX
            }
            // The frame stays where it was left. Only the scale and drag state reset, and
            // onScrollEnd is called even when no move happened.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 还原 View
                scaleX = 1.0f
                scaleY = 1.0f
                // 重置滑动状态
                downX = 0f
                dragging = false
                //停止滚动
                scrollListener?.onScrollEnd(coverRect.left)
            }
        }
        //返回是否正在拖动，为true时消费本次触摸事件
        return dragging
    }

    /**
     * Coordinates are in this view's pixel space, measured from its left edge.
     */
    interface ScrollBorderListener {
        // 滑动时触发，left 和 right 分别表示选取框左右边界的坐标
        fun onScroll(left: Float, right: Float)
        // 滑动结束时触发
        fun onScrollEnd(left: Float)
    }

    /**
     * Passing null stops all callbacks.
     */
    fun setOnScrollBorderListener(listener: ScrollBorderListener?) {
        this.scrollListener = listener
    }

    fun setTargetWidth(width:Int){
        // This is overwritten the next time onMeasure runs.
        this.width = width
    }

    // 设置要绘制的 Bitmap
    fun setCurrentBitmap(bitmap: Bitmap) {
        // The new bitmap replaces the default resource decoded in the constructor. invalidate
        // schedules a redraw inside the current frame position.
        currentBitmap = bitmap
        invalidate()
    }
}
