// Stand-in for DslTabLayout (com.github.angcyo:DslTabLayout): a horizontal row of tab views with a
// sliding indicator, kept in step with a pager through setupViewPager; only the members the app calls.
package com.angcyo.tablayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.view.listeners.PageCountProvider

open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** the pager this layout follows */
    var _viewPagerDelegate: PageCountProvider? = null

    /** last ViewPager scroll state (0 idle, 1 dragging, 2 settling) */
    var _viewPagerScrollState = 0

    val _scrollAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 240
        addUpdateListener { _onAnimateValue(it.animatedValue as Float) }
    }

    val tabIndicator = DslTabIndicator(this)

    val dslSelector = DslSelector(this)

    /** index of the selected tab, -1 before any selection */
    val currentItemIndex: Int
        get() = dslSelector.dslSelectIndex

    /** called with (fromIndex, toIndex, reselect, fromUser) after a tab is selected */
    var onTabSelected: ((Int, Int, Boolean, Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setWillNotDraw(false)
    }

    fun setupViewPager(delegate: PageCountProvider) {
        _viewPagerDelegate = delegate
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { setCurrentItem(indexOfChild(child), true, true) }
        dslSelector.updateStyle()
    }

    /** selects the tab at index; with notify the listeners and the pager are told */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index < 0 || index >= childCount) return
        val from = dslSelector.dslSelectIndex
        val reselect = from == index
        dslSelector.dslSelectIndex = index
        dslSelector.updateStyle()
        tabIndicator.currentIndex = if (from < 0) index else from
        tabIndicator._targetIndex = index
        if (from >= 0 && from != index && _viewPagerScrollState == 0) {
            _scrollAnimator.cancel()
            _scrollAnimator.start()
        } else {
            _onAnimateValue(1f)
        }
        if (notify) {
            onTabSelected?.invoke(from, index, reselect, fromUser)
            if (!reselect) _viewPagerDelegate?.onTabSelected(from, index, fromUser)
        }
    }

    /** moves the indicator the given fraction from currentIndex towards _targetIndex */
    fun _onAnimateValue(fraction: Float) {
        tabIndicator.positionOffset = fraction
        invalidate()
    }

    /** ends an indicator move: the target becomes the current tab */
    fun _onAnimateEnd() {
        tabIndicator.currentIndex = dslSelector.dslSelectIndex
        tabIndicator._targetIndex = dslSelector.dslSelectIndex
        tabIndicator.positionOffset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        tabIndicator.draw(canvas)
    }

    /** draws the bar under the selected tab */
    class DslTabIndicator(private val tabLayout: DslTabLayout) {
        var currentIndex = -1
        var _targetIndex = -1
        var positionOffset = 0f
        var indicatorColor = Color.parseColor("#E64340")
        var indicatorHeight = 3 * tabLayout.resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun draw(canvas: Canvas) {
            val from = tabLayout.getChildAt(currentIndex) ?: return
            val to = tabLayout.getChildAt(_targetIndex) ?: from
            val fromCenter = (from.left + from.right) / 2f
            val toCenter = (to.left + to.right) / 2f
            val center = fromCenter + (toCenter - fromCenter) * positionOffset
            val width = (from.width + (to.width - from.width) * positionOffset) / 3f
            paint.color = indicatorColor
            val bottom = tabLayout.height - tabLayout.paddingBottom.toFloat()
            canvas.drawRect(center - width / 2, bottom - indicatorHeight, center + width / 2, bottom, paint)
        }
    }

    /** keeps the selected state of the tab views */
    class DslSelector(private val tabLayout: DslTabLayout) {
        var dslSelectIndex = -1

        fun updateStyle() {
            for (i in 0 until tabLayout.childCount) {
                tabLayout.getChildAt(i).isSelected = i == dslSelectIndex
            }
        }
    }
}
