/*
 * Relays ViewPager2 callbacks: each scroll step passes its pixel offset to the optional listener,
 * and each page selection moves the banner indicator to that position and redraws it.
 */
package banner

import androidx.viewpager2.widget.ViewPager2
import com.calsavia.blj.index.widget.BannerIndicator

class BannerPageListener(
    @JvmField val indicator: BannerIndicator,
    @JvmField val listener: ((Int) -> Unit)?
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.invoke(positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.currentIndex = position
        indicator.invalidate()
    }
}
