package login

import android.view.View
import com.calsavia.blj.user.login.LoginActivity
import route.RouteNavigator

/**
 * Debug only: the login tip opens the service-environment page, to log in against another server.
 */
class LoginTipAction(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        RouteNavigator.startActivityPager(activity, "环境页面")
    }
}
