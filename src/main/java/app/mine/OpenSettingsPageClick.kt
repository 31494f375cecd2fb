/*
 * On click, opens AppConfig's user-agreement URL in the "浏览器" route page, with the settings
 * activity as context and the URL under "html".
 */
package app.mine

import android.view.View
import app.res.AppConfig
import com.calsavia.blj.user.mine.SettingActivity
import route.RouteNavigator

internal class OpenSettingsPageClick(
   private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        RouteNavigator.startActivityPager(
            activity,
            "浏览器",
            arrayOf("html" to AppConfig.userAgreementUrl())
        )
    }
}
