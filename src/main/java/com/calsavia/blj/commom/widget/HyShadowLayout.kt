/*
 * Paints a white rounded rectangle with a soft drop shadow behind a FrameLayout's children. The
 * constructor reads the corner radius, which defaults to 8dp, and turns on drawing and software
 * rendering. onDraw then fills the rectangle before the children draw over it.
 */
package com.calsavia.blj.commom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.res.StyleableRes

/**
 * Card container: draws a white rounded background with a soft shadow (corner radius from
 * hyCornerRadius) behind its children.
 */
open class HyShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Float
    /**
     * The shadow blur radius is 4dp, so at density 2 it is 8px: the card is inset 4px on each side
     * and the shadow falls 2px down.
     */
    private val shadowRadius = 4 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowRadius, 0f, shadowRadius / 4, Color.parseColor("#1A000000"))
    }
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.HyShadowLayout)
        cornerRadius = a.getDimension(StyleableRes.HyShadowLayout_hyCornerRadius,
            8 * resources.displayMetrics.density)
        a.recycle()
        // A ViewGroup skips onDraw by default, so without this call the card would never be
        // painted.
        setWillNotDraw(false)
        // Some platform versions support setShadowLayer on shapes only when drawing in software,
        // not with hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        // Half the blur radius is left free on every edge so the shadow has room inside the view's
        // bounds.
        rect.set(shadowRadius / 2, shadowRadius / 2, width - shadowRadius / 2, height - shadowRadius / 2)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
