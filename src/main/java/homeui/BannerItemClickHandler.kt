/*
 * Opens a clicked banner's pageUrl through RouteNavigator under the route "浏览器", passed under the
 * "html" key; a null or empty pageUrl leaves the click with no effect.
 */
package homeui

import android.text.TextUtils
import app.ui.binding.BannerVhBinding
import com.calsavia.model_core.model.ShopBannerData
import route.RouteNavigator

internal class BannerItemClickHandler(private val binding: BannerVhBinding) :
    (ShopBannerData) -> Unit {
    override fun invoke(bannerData: ShopBannerData) {
        if (!TextUtils.isEmpty(bannerData.pageUrl)) {
            RouteNavigator.startActivityPager(
                binding.root.context, "浏览器",
                arrayOf("html" to bannerData.pageUrl)
            )
        }
    }


}
