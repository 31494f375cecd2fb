/*
 * Draws a two-state switch: a rounded track, coloured and labelled from XML attributes, with a
 * white round thumb. The track colour and label follow isChecked at once, while the isChecked
 * setter animates thumbPosition toward its end. A tap flips isChecked and then calls the listener;
 * assigning isChecked from code skips the listener.
 */
package com.calsavia.blj.commom.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.animation.AnimationUpdateListener
import app.res.StyleableRes

/**
 * Switch drawn as a rounded track with a round thumb; the track takes openColor when on and
 * closeColor when off, with openText/closeText written on the free side. A tap toggles it and
 * tells the listener; setting isChecked from code (a stored state shown) only redraws it.
 */
class CustomSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var openColor = Color.parseColor("#EA3E4F")
    private var closeColor = Color.parseColor("#E5E5E5")
    private var openText: String? = null
    private var closeText: String? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var listener: ((Boolean) -> Unit)? = null
    private var animator: ValueAnimator? = null

    /** Left edge of the thumb in px, from 0 (off) to width - height (on); animated on toggle. */
    var thumbPosition: Int = 0
        set(value) {
            // Every assignment redraws, so step-by-step changes show as motion.
            field = value
            invalidate()
        }

    var isChecked: Boolean = false
        set(value) {
            // An unchanged value returns early, so no animation restarts.
            if (field == value) return
            field = value
            moveThumb(value)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.CustomSwitch)
        openColor = a.getColor(StyleableRes.CustomSwitch_openColor, openColor)
        closeColor = a.getColor(StyleableRes.CustomSwitch_closeColor, closeColor)
        openText = a.getString(StyleableRes.CustomSwitch_openText)
        closeText = a.getString(StyleableRes.CustomSwitch_closeText)
        a.recycle()
        isClickable = true
        setOnClickListener {
            isChecked = !isChecked
            listener?.invoke(isChecked)
        }
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * The thumb is as wide as the view is high. An 88 by 48 px view gives 40, and a view taller
     * than it is wide gives 0.
     */
    private fun endPosition() = (width - height).coerceAtLeast(0)

    private fun moveThumb(checked: Boolean) {
        // Reversing mid-animation cancels the old run, and the new one starts from the current
        // thumbPosition.
        animator?.cancel()
        if (width == 0) {
            // Not laid out yet: onSizeChanged puts the thumb in place.
            return
        }
        animator = ValueAnimator.ofInt(thumbPosition, if (checked) endPosition() else 0).apply {
            duration = 200
            addUpdateListener(AnimationUpdateListener(this@CustomSwitch, 2))
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // The defaults are 44 by 24 dp, for example 132 by 72 px at density 3, unless the parent's
        // spec sets or caps the size.
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Jumps without animation, to match a state set before layout or a new width.
        thumbPosition = if (isChecked) endPosition() else 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val radius = h / 2
        paint.style = Paint.Style.FILL
        paint.color = if (isChecked) openColor else closeColor
        rect.set(0f, 0f, width.toFloat(), h)
        canvas.drawRoundRect(rect, radius, radius, paint)

        val text = if (isChecked) openText else closeText
        if (!text.isNullOrEmpty()) {
            paint.color = Color.WHITE
            paint.textSize = h * 0.45f
            paint.textAlign = Paint.Align.CENTER
            // The label is centred in the part the thumb leaves free. For an 88 by 48 px view, x
            // is 20 when on and 68 when off.
            val x = if (isChecked) (width - h) / 2 else h + (width - h) / 2
            // Shifting by half of ascent plus descent puts the middle of the text on the track's
            // centre line.
            val y = radius - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(text, x, y, paint)
        }

        // The thumb is drawn last, so it covers any label. At a height of 48 the circle has a
        // radius of 19.2.
        val inset = h * 0.1f
        paint.color = Color.WHITE
        canvas.drawCircle(thumbPosition + radius, radius, radius - inset, paint)
    }
}
