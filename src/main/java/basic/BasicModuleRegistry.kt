/*
 * Adds four route entries to the router inside the modularGather block kept in modules. Each entry
 * pairs a page name with the activity class that the name opens.
 */
package basic

import app.route.modularGather
import com.calsavia.blj.BrowserActivity
import com.calsavia.blj.DialogBrowserActivity
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.blj.zxing.QrCodeCaptureActivity
import route.RouteEntry

/**
 * Routes of the basic module: the pages every build opens by name.
 */
object BasicModuleRegistry {
    /**
     * The name strings are the lookup keys; IndexClickListener opens the browser by passing "浏览器"
     * to RouteNavigator.
     */
    val modules = modularGather { router ->
        router.entries.add(RouteEntry("浏览器", BrowserActivity::class.java))
        router.entries.add(RouteEntry("弹窗浏览器", DialogBrowserActivity::class.java))
        router.entries.add(RouteEntry("登录页面", LoginActivity::class.java))
        router.entries.add(RouteEntry("二维码扫描", QrCodeCaptureActivity::class.java))
    }
}
