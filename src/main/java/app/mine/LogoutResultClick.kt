/*
 * Ends the user session through the settings activity once a logout response arrives, ignoring the
 * response content.
 */
package app.mine

import app.account.UserSession
import com.calsavia.blj.user.mine.SettingActivity
import com.calsavia.model_core.model.CommonResponse

internal class LogoutResultClick(
   private val activity: SettingActivity
) : (CommonResponse) -> Unit {

    override fun invoke(it: CommonResponse) {
        UserSession.logout(activity)
    }
}
