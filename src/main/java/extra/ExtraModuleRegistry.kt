package extra

import app.main.MainFragment
import app.route.modularGather
import com.calsavia.blj.DevelopActivity
import com.calsavia.blj.user.account.AccountActivity
import com.calsavia.blj.commom.file.FileUploadActivity
import com.calsavia.blj.user.appenvironment.AppEnvironmentActivity
import route.RouteEntry

/**
 * Routes of the extra module: the developer, environment and account (identities) pages, the home
 * browser tab and the file upload page.
 */
object ExtraModuleRegistry {
    val modules = modularGather { router ->
        router.entries.add(RouteEntry("开发者页面", DevelopActivity::class.java))
        router.entries.add(RouteEntry("环境页面", AppEnvironmentActivity::class.java))
        router.entries.add(RouteEntry("首页浏览器", MainFragment::class.java))
        router.entries.add(RouteEntry("账号页面", AccountActivity::class.java))
        router.entries.add(RouteEntry("文件上传", FileUploadActivity::class.java))
    }
}
