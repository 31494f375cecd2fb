/*
 * Draws a round button whose size and type come from the TypeBtnView styleable attributes. Type
 * 100 paints a light grey disc with a black curved arrow and a filled arrowhead, type 200 a white
 * disc with a green tick outline, and any other type draws nothing. All geometry is derived once
 * in the constructor from buttonSize, and the view measures itself as a buttonSize square.
 */
package com.calsavia.blj.imagepicker.camera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.imagepicker.StyleableRes

class TypeBtn : View {

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet?, defStyle: Int = 0)
            : super(context, attr, defStyle) {
        // Runs after the property initializers, so the values read here replace defaults such as
        // buttonType = 200; buttonSize falls back to 12 pixels when the attribute is absent.
        val ta = context.obtainStyledAttributes(attr, StyleableRes.TypeBtnView)
        buttonSize = ta.getDimension(StyleableRes.TypeBtnView_buttonSize, 12f)
        buttonType = ta.getInt(StyleableRes.TypeBtnView_buttonType, 200)
        radius = buttonSize / 2
        centerX = buttonSize / 2
        centerY = buttonSize / 2

        strokeWidth = buttonSize / 50
        // Every shape scales from these: with buttonSize 120, radius and center are 60, stroke 2.4
        // and unit 10, so rect spans (60,50) to (80,70).
        unit = buttonSize / 12

        rect = RectF(centerX,centerY - unit,centerX + 2 * unit,centerY + unit)
        ta.recycle()
    }

    private var buttonType = 200 /** 100 代表后退，200代表分享 */
    private var buttonSize: Float
    private val radius: Float
    private val strokeWidth: Float
    private val unit: Float

    private var centerX: Float
    private var centerY: Float
    private val paint: Paint = Paint()
    private val path: Path = Path()
    private val rect: RectF

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (buttonType == 100) {
            /** 绘制后退按钮 */
            paint.apply {
                isAntiAlias = true
                color = 0xeecccccc.toInt()
                style = Paint.Style.FILL
            }
            canvas.drawCircle(
                centerX, centerY,
                radius,
                paint
            )

            /** 封闭小箭头 */
            paint.apply {
                color = 0xff000000.toInt()
                style = Paint.Style.STROKE
                strokeWidth = this@TypeBtn.strokeWidth
            }
            path.apply {
                moveTo(centerX - unit / 7, centerY + unit)
                lineTo(centerX + unit, centerY + unit)
                // Starting at the bottom of rect and sweeping 180 degrees counterclockwise bends
                // the line around the right side; with unit 10 it goes (70,70) through (80,60) to
                // (70,50), then left to (50,50).
                arcTo(rect,90f,-180f)
                lineTo(centerX - unit, centerY - unit)
            }
            canvas.drawPath(path,paint)

            paint.style = Paint.Style.FILL
            path.apply {
                reset()
                // The triangle's base lies across the end of the curve and its tip points left;
                // with unit 10 the corners are (50,45), (50,55.65) and (44,50).
                moveTo(centerX - unit, (centerY - unit * 1.5).toFloat())
                lineTo(centerX - unit, (centerY - unit / 2.3).toFloat())
                lineTo((centerX - unit * 1.6).toFloat(), centerY - unit)
                close()
            }
            canvas.drawPath(path,paint)

        }

        if (buttonType == 200) {
            /** 绘制分享按钮 */
            paint.apply {
                isAntiAlias = true
                color = 0xffffffff.toInt()
                style = Paint.Style.FILL
            }
            canvas.drawCircle(
                centerX, centerY,
                radius,
                paint
            )

            paint.apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = 0xee16ae16.toInt()
                strokeWidth = this@TypeBtn.strokeWidth
            }
            path.apply {
                // With buttonSize 120 the outline runs (40,60), (54.3,75.6), (90,45.9),
                // (54.3,72.8) and closes, giving a thin tick that is stroked rather than filled.
                moveTo(centerX - buttonSize / 6, centerY)
                lineTo(centerX - buttonSize / 21.2f, buttonSize / 7.7f + centerY)
                lineTo(buttonSize / 4 + centerX, centerY - buttonSize / 8.5f)
                lineTo(centerX - buttonSize / 21.2f, buttonSize / 9.4f + centerY)
                close()
            }
            canvas.drawPath(path,paint)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This replaces whatever super measured, so the parent's specs do not change the size.
        setMeasuredDimension(buttonSize.toInt(),buttonSize.toInt())
    }

}
