/*
 * Callback for a CommonResponse that ignores the response and logs the user out through
 * UserSession for this browser activity.
 */
package app.browser

import app.account.UserSession
import com.calsavia.blj.BrowserActivity
import com.calsavia.model_core.model.CommonResponse

/**
 * 浏览器响应处理器
 */
class BrowserResponseHandler(private val activity: BrowserActivity) : (CommonResponse) -> Unit {
    override fun invoke(it: CommonResponse) {
        UserSession.logout(activity)
    }
}
