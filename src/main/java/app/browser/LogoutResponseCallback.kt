/*
 * Logs the user out through UserSession whenever a response arrives; the response content is never
 * read.
 */
package app.browser

import app.account.UserSession
import com.calsavia.blj.DialogBrowserActivity
import com.calsavia.model_core.model.CommonResponse

class LogoutResponseCallback(private val activity: DialogBrowserActivity):(CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
        UserSession.logout(activity)
    }
}
