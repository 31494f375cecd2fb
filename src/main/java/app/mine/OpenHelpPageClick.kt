/*
 * On click, routes to the "浏览器" page and passes AppConfig's user-info VIP URL under the "html"
 * key, using the fragment's context.
 */
package app.mine

import android.view.View
import app.res.AppConfig
import route.RouteNavigator

internal class OpenHelpPageClick(
   private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        RouteNavigator.startActivityPager(
            fragment.requireContext(),
            "浏览器",
            arrayOf("html" to AppConfig.userInfoVipUrl())
        )
    }
}
