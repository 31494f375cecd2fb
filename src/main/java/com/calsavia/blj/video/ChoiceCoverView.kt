/*
 * Shows a bitmap inside a red rounded frame that touch slides sideways across the view. onMeasure
 * stores the view size, which the edge clamps in onTouchEvent read. onTouchEvent moves coverRect
 * and calls invalidate, so onDraw repaints the frame at its new place. OnScrollBorderListener
 * hears each drag step and the end of the gesture. A touch outside the frame first jumps it to
 * centre on the finger, and the same gesture then drags it.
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
import app.context.AppContextHolder
import app.dimen.dpToPxFloat

class ChoiceCoverView: View {

    constructor(context: Context) : this(context,null)
    constructor(context: Context,attr:AttributeSet?):this(context, attr,0)

    /**
     * Kotlin runs property initializers before this body, so the paints declared further down
     * already exist when they are set up here. The decoded default image stays until
     * setCurrentBitmap replaces it.
     */
    constructor(context: Context, attributes: AttributeSet?, defStyleAttr:Int):super(context,attributes,defStyleAttr){
        Matrix()
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.people_default)
        currentBitmap = bitmap

        borderPaint.isAntiAlias = true
        borderPaint.strokeWidth = 6f
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = Color.RED

        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor("#ff6666")

        maskPaint.isAntiAlias = true
        maskPaint.style = Paint.Style.FILL
        maskPaint.color = Color.parseColor("#000000")

    }

    /**
     * Set in onMeasure and read by the right-edge clamps in onTouchEvent; it is zero until the
     * first measure.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0

    private var scrollBorderListener : OnScrollBorderListener?=null

    /**
     * Frame 36dp wide and 48dp tall, starting 4dp in from the left. Dragging changes only left and
     * right; top and bottom stay fixed.
     */
    private val coverRect: RectF = RectF(4.dpToPxFloat(),4.dpToPxFloat(),40.dpToPxFloat(),52.dpToPxFloat())

    private var lastTouchX: Float = 0f

    private var dragging: Boolean = false

    /**
     * Built while measuredWidth is still 0, so its right edge becomes the view width only in
     * onMeasure.
     */
    private var limitRect: RectF = RectF(41.dpToPxFloat(),3.dpToPxFloat(),measuredWidth.toFloat(),53.dpToPxFloat())

    interface OnScrollBorderListener {
        // 拖动时回调 onScroll，抬起或取消时回调 onScrollEnd
        fun onScroll()
        fun onScrollEnd()
    }

    fun setOnScrollBorderListener(listener: OnScrollBorderListener?) {
        scrollBorderListener = listener
    }
    private var borderPaint: Paint=Paint()
    private var fillPaint:Paint=Paint()
    //mask paint
    private var maskPaint=Paint()

    private var currentBitmap: Bitmap?=null

    /**
     * A null source rect draws the whole bitmap scaled into coverRect, and the 6px-radius outline
     * is then stroked over its edges.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        currentBitmap?.let {
            canvas?.drawBitmap(
                it, null,
                coverRect, maskPaint
            )
        }
        canvas?.drawRoundRect(coverRect,6f,6f, borderPaint)
    }

    /**
     * Any mode other than EXACTLY falls back to 200dp by 48dp; at density 2, a wrap_content view
     * measures 400 by 96 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var mWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val mWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        var mHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        val mHeightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (mWidthMode != MeasureSpec.EXACTLY) {
            mWidthSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, AppContextHolder.inst.resources.displayMetrics).toInt()
        }
        if (mHeightMode != MeasureSpec.EXACTLY) {
            mHeightSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, AppContextHolder.inst.resources.displayMetrics).toInt()
        }

        measuredWidth = mWidthSize
        measuredHeight = mHeightSize

        limitRect.right = measuredWidth.toFloat()
        limitRect.left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41f, AppContextHolder.inst.resources.displayMetrics)

        val parent = (parent as ViewGroup)
        LogUtil.d("ST--->获取父亲view的宽高","${parent.width}:${parent.height}")
        setMeasuredDimension(measuredWidth,measuredHeight)
    }


    /**
     * Both ACTION_DOWN branches set dragging, so a down always returns true and the view receives
     * the rest of the gesture; after up or cancel it returns false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = it.x

                    Log.e("downX1", "downX = ${lastTouchX}  left*${coverRect.left}  right*${coverRect.right}")
                    if (lastTouchX > coverRect.left && lastTouchX < coverRect.right) {
                        dragging = true
                    }else{
                        Log.e("downX2", "downX = ${lastTouchX}  left*${coverRect.left}  right*${coverRect.right}")
                        // Centres the 36dp frame on the finger. At density 2, a touch at x=10
                        // gives left -26, which the next check snaps back to 8..80 px.
                        coverRect.left = lastTouchX - 36.dpToPxFloat() / 2
                        coverRect.right = lastTouchX + 36.dpToPxFloat() / 2


                        if (coverRect.left < 0){
                            coverRect.left = 4.dpToPxFloat()
                            coverRect.right = 40.dpToPxFloat()
                        }
                        // At width 400 px and density 2, a touch at x=390 gives right 426, so the
                        // frame is pinned to 320..392 px.
                        if (coverRect.right > measuredWidth){
                            coverRect.left = measuredWidth - 40.dpToPxFloat()
                            coverRect.right = measuredWidth - 4.dpToPxFloat()
                        }

                        // Scales the whole view, not only the frame, while the finger is down; up
                        // or cancel set it back to 1.
                        scaleX = 1.1f
                        scaleY = 1.1f
                        dragging = true
                        invalidate()
                    }


                }
                MotionEvent.ACTION_MOVE -> {
                    val x = it.x
                    val dx = x - lastTouchX
                    if (dragging) {
                        coverRect.let {
                            it.left += dx
                            it.right += dx

                            // Crossing an edge snaps the frame to the 4dp inset position instead
                            // of stopping it at the exact edge, so its width stays 36dp.
                            if (it.left < 0){
                                coverRect.left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, AppContextHolder.inst.resources.displayMetrics)
                                coverRect.right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.inst.resources.displayMetrics)
                            }
                            if (it.right > measuredWidth){
                                coverRect.left = measuredWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, AppContextHolder.inst.resources.displayMetrics)
                                coverRect.right = measuredWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, AppContextHolder.inst.resources.displayMetrics)
                            }
                        }
                        scaleX = 1.1f
                        scaleY = 1.1f
                        invalidate() // 重新绘制视图
                        scrollBorderListener?.onScroll()
                    }
                    // Updated even when not dragging, so the next dx counts only from the previous
                    // event.
                    lastTouchX = x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    scaleX = 1f
                    scaleY = 1f
                    lastTouchX = 0f
                    dragging = false
                    // Called on every up or cancel, even when the finger never moved.
                    scrollBorderListener?.onScrollEnd()
                }
            }
        }
        return dragging
    }

    /**
     * Replaces the image drawn inside the frame; the frame keeps its current position.
     */
    fun setCurrentBitmap(bitmap: Bitmap) {
        currentBitmap = bitmap
        invalidate()
    }

}
