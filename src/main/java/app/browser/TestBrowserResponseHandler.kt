/*
 * Callback for the test browser activity that ignores the CommonResponse it receives and logs the
 * user out through UserSession.
 */
package app.browser

import app.account.UserSession
import com.calsavia.blj.BrowserTestActivity
import com.calsavia.model_core.model.CommonResponse

/**
 * 测试浏览器响应处理器
 */
class TestBrowserResponseHandler(private val activity: BrowserTestActivity) : (CommonResponse) -> Unit {
    override fun invoke(it: CommonResponse) {
        UserSession.logout(activity)
    }
}
