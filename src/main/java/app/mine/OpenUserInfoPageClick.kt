/*
 * On click, routes to the "浏览器" page from the fragment's activity, with "html" set to the
 * environment base plus "#/userInfo".
 */
package app.mine

import android.view.View
import app.res.AppConfig
import route.RouteNavigator

internal class OpenUserInfoPageClick(
   private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        RouteNavigator.startActivityPager(
            fragment.requireActivity(),
            "浏览器",
            arrayOf("html" to AppConfig.getEnvOverride() + "#/userInfo")
        )
    }
}
