/*
 * Makes the list claim the touch stream when a press starts. On ACTION_DOWN the parent is asked
 * not to intercept, and on every ACTION_MOVE that request is released again, so the parent may
 * take over from the first move onward. Every event still goes through RecyclerView's normal
 * dispatch.
 */
package com.calsavia.blj.index.widget

import app.util.LogUtil
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 水平方向上滑动的列表
 */
class HorizontalRecyclerView : RecyclerView {

  var lastX = -1
  var lastY = -1

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    val currentX = ev.rawX.toInt()
    val currentY = ev.rawY.toInt()
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        var dealtX = 0
        var dealtY = 0
        // lastX and lastY start at -1 and change only on moves, so the first move's deltas are
        // measured from -1 or from the previous gesture's last move; the deltas are only logged.
        dealtX += abs(currentX - lastX)
        dealtY += abs(currentY - lastY)
        LogUtil.d("HorizontalRecyclerView", "dealtX:=$dealtX")
        LogUtil.d("HorizontalRecyclerView", "dealtY:=$dealtY")

        parent.requestDisallowInterceptTouchEvent(false)
        lastX = currentX
        lastY = currentY
      }
    }
    return super.dispatchTouchEvent(ev)
  }
}
