/*
 * Draws a row of page markers for a carousel: the current page is a rounded bar 4 × dotUnit wide,
 * every other page a 2 × dotUnit oval, with dotUnit of gap between shapes, and the whole row is
 * centred horizontally. Callers set pageCount and currentIndex and then redraw. Colours are read
 * from the OvalIndicator styled attributes and copied into the two paints once, in the
 * constructor. dotUnit is a single value shared by every instance.
 */
package com.calsavia.blj.index.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import app.context.AppContextHolder
import app.dimen.DimenUtil
import app.resources.StyleableRes

/**
 * 自定义轮播图指示器
 *
 */
class BannerIndicator : View {

  /**
   * Assigning pageCount or currentIndex does not trigger a redraw, so callers must invalidate the
   * view after changing them; with pageCount below 1 nothing is drawn.
   */
  @JvmField var pageCount = 0
  @JvmField var currentIndex = 0
  /**
   * Only onMeasure reads dotSize, making the height twice its value, while onDraw sizes every
   * shape from dotUnit.
   */
  @JvmField var dotSize = dotUnit
  /**
   * Both colours are read only in the constructor to colour the paints, so assigning a new colour
   * later leaves the drawn colours unchanged.
   */
  @JvmField @ColorInt var selectColor = Color.RED
  @JvmField @ColorInt var unselectColor = Color.WHITE

  @JvmField val selectPaint = Paint()
  @JvmField val unselectPaint = Paint()

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

  constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
    context,
    attributeSet,
    def
  ) {
    val type = context.obtainStyledAttributes(attributeSet, StyleableRes.OvalIndicator)
    selectColor =
      type.getColor(StyleableRes.OvalIndicator_oi_select_color, Color.RED)
    unselectColor =
      type.getColor(StyleableRes.OvalIndicator_oi_unselect_color, Color.WHITE)
    type.recycle()
    selectPaint.color = selectColor
    unselectPaint.color = unselectColor
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val screenW = MeasureSpec.getSize(widthMeasureSpec)
    val height = dotSize * 2
    setMeasuredDimension(screenW, height)
  }

  override fun onDraw(canvas: Canvas?) {
    canvas ?: return
    if (pageCount < 1) {
      return
    }
    val minSpace = dotUnit * 2
    val roundRectWidth = dotUnit * 4 //选中是圆角矩形
    // Example with dotUnit 4 and pageCount 3: allW = 16 + 2*4 + 2*8 = 40. In a view 100 pixels
    // wide, left is 30. With currentIndex 0 the bar spans 30..46 and the ovals span 50..58 and
    // 62..70, ending exactly at left + allW.
    val allW: Int = roundRectWidth + (pageCount - 1) * dotUnit + (pageCount - 1) * minSpace
    val left = (this.width - allW) / 2
    for (index: Int in 0 until pageCount) {
      // If currentIndex is outside 0 until pageCount, no bar is drawn and every marker is placed
      // by one of the two oval branches.
      if (index == currentIndex) {
        val l = left + index * minSpace + index * dotUnit
        canvas.drawRoundRect(
          l.toFloat(),
          0F,
          l + roundRectWidth.toFloat(),
          (dotUnit * 2).toFloat(),
          DimenUtil.applyDimension(
            AppContextHolder.inst,
            TypedValue.COMPLEX_UNIT_DIP,
            8f
          ),
          DimenUtil.applyDimension(
            AppContextHolder.inst,
            TypedValue.COMPLEX_UNIT_DIP,
            8f
          ),
          selectPaint
        )


      } else if (index < currentIndex) {
        val l = left + index * minSpace + index * dotUnit
        canvas.drawOval(
          l.toFloat(),
          0F,
          l + minSpace.toFloat(),
          (dotUnit * 2).toFloat(),
          unselectPaint
        )
      } else {
        // Markers after the selected one are shifted by the bar's extra width: one fewer gap is
        // counted and roundRectWidth is added, which leaves exactly dotUnit between the bar's
        // right edge and the next oval.
        val l = left + (index - 1) * minSpace + index * dotUnit + roundRectWidth
        canvas.drawOval(
          l.toFloat(),
          0F,
          l + minSpace.toFloat(),
          (dotUnit * 2).toFloat(),
          unselectPaint
        )
      }
    }
  }

  companion object {
    /**
     * dotUnit is computed once from 2dp when the companion is first initialised, so
     * AppContextHolder.inst must be usable before this class is first touched; because it is a
     * var, changing it affects every indicator.
     */
    @JvmField
    var dotUnit: Int = DimenUtil.applyDimension(
      AppContextHolder.inst,
      TypedValue.COMPLEX_UNIT_DIP,
      2f
    ).toInt()
  }


}
