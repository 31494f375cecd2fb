package app.mine

import android.view.View
import app.res.AppConfig
import route.RouteNavigator
import text.DimenUtil

internal class OpenUserInfoPageClick(
   private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        RouteNavigator.startActivityPager(
            fragment.requireActivity(),
            "浏览器",
            "html" to DimenUtil.appendPath(AppConfig.instance, StringBuilder(), "#/userInfo")
        )
    }
}
