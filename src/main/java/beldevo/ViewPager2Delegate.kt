/*
 * Links a ViewPager2 to an optional DslTabLayout in both directions. The constructor registers
 * this object as the pager's page-change callback and hands it to the tab layout, so tab clicks
 * move the pager and pager scrolling drives the tab indicator. The scroll state is stored on the
 * tab layout, and onPageScrolled reads it to decide whether to reset the indicator's start and
 * target indexes.
 */
package beldevo

import androidx.viewpager2.widget.ViewPager2
import app.view.listeners.PageCountProvider
import com.angcyo.tablayout.DslTabLayout

class ViewPager2Delegate(
    val viewPager: ViewPager2,
    val tabLayout: DslTabLayout?,
    val smoothScroll: Boolean?
) : ViewPager2.OnPageChangeCallback(), PageCountProvider {

    init {
        viewPager.registerOnPageChangeCallback(this)
        tabLayout?.setupViewPager(this)
    }

    override fun onTabSelected(fromIndex: Int, toIndex: Int, fromClick: Boolean) {
        if (fromClick) {
            // When smoothScroll is null, only neighbouring pages animate: going from 2 to 3 gives
            // a distance of 1 and scrolls smoothly, while going from 0 to 4 gives 4 and jumps.
            val smooth = smoothScroll ?: (Math.abs(toIndex - fromIndex) <= 1)
            viewPager.setCurrentItem(toIndex, smooth)
        }
    }
    override fun onPageScrollStateChanged(state: Int) {
        if (tabLayout != null) {
            tabLayout._viewPagerScrollState = state
            // Idle ends the swipe, so the indicator animation is finished and the tab styles are
            // redrawn for the settled page.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                tabLayout._onAnimateEnd()
                tabLayout.dslSelector.updateStyle()
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Pager offsets are ignored while the tab layout runs its own scroll animation.
        if (tabLayout != null && !tabLayout._scrollAnimator.isStarted) {
            // a position below the current page means the user swipes back
            if (position < (tabLayout._viewPagerDelegate?.getCurrentPage() ?: 0)) {
                if (tabLayout._viewPagerScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    tabLayout.tabIndicator.currentIndex = position + 1
                    tabLayout.tabIndicator._targetIndex = position
                }
                // Swiping back from page 3 reports position 2 with an offset falling from 1 to 0,
                // so 1 - offset gives progress rising from 0.
                tabLayout._onAnimateValue(1 - positionOffset)
            } else {
                if (tabLayout._viewPagerScrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    tabLayout.tabIndicator.currentIndex = position
                    tabLayout.tabIndicator._targetIndex = position + 1
                }
                tabLayout._onAnimateValue(positionOffset)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.setCurrentItem(position, true, false)
    }

    override fun getCurrentPage(): Int {
        return viewPager.currentItem
    }
}
