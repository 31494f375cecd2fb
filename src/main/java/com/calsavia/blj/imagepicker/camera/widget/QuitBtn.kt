/*
 * Draws a white stroked downward chevron in a fixed 120 by 60 pixel box, whatever the layout asks
 * for.
 */
package com.calsavia.blj.imagepicker.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class QuitBtn : View {

    private val size = 120
    private var centerX = size / 2
    private var centerY = size / 2
    private var strokeWidth = size / 15f

    private var paint = Paint().apply {
        isAntiAlias = true
        color = 0xffffffff.toInt()
        style = Paint.Style.STROKE
        strokeWidth = this@QuitBtn.strokeWidth
    }
    internal var path = Path()

    constructor(context: Context) : this(context,null)
    @JvmOverloads
    constructor(context: Context,attr: AttributeSet?, defStyle: Int = 0)
            : super(context,attr,defStyle) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Downward chevron spanning the full width
        path.moveTo(strokeWidth,strokeWidth / 2)
        // With size 120 the stroke is 8 wide and the path runs (8,4) to (60,56) to (112,4); the
        // half-stroke offsets keep the line inside the 60 pixel height at top and bottom.
        path.lineTo(centerX.toFloat(),centerY - strokeWidth / 2)
        path.lineTo(size.toFloat() - strokeWidth,strokeWidth / 2)

        canvas.drawPath(path,paint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are not consulted, so the parent's constraints never change this size.
        setMeasuredDimension(size,size / 2)
    }
}
