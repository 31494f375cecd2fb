package extra

import app.main.MainFragment
import app.route.modularGather
import com.calsavia.blj.DevelopActivity
import com.calsavia.blj.user.account.AccountActivity
import com.calsavia.blj.user.appenvironment.AppEnvironmentActivity
import route.RouteEntry

/**
 * Routes of the extra module: the developer, environment and account (identities) pages, and the home
 * browser tab.
 */
object ExtraModuleRegistry {
    val modules = modularGather { router ->
        router.entries.add(RouteEntry("开发者页面", DevelopActivity::class.java))
        router.entries.add(RouteEntry("环境页面", AppEnvironmentActivity::class.java))
        router.entries.add(RouteEntry("首页浏览器", MainFragment::class.java))
        router.entries.add(RouteEntry("账号页面", AccountActivity::class.java))
    }
}
