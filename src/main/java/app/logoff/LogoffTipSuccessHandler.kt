/*
 * Handles a successful logoff from the tip page: it shows a toast, posts events to close the
 * settings and logoff pages, then logs the user out.
 */
package app.logoff

import app.account.UserSession
import app.event.CommonEvent
import app.toast.ToastUtils
import com.calsavia.model_core.model.CommonResponse

internal class LogoffTipSuccessHandler(private val fragment: LogoffTipFragment) : (CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
        ToastUtils.show("注销账号成功")
        CommonEvent.postEvent("关闭设置页面", Unit)
        CommonEvent.postEvent("关闭注销页面", Unit)
        UserSession.logout(fragment.requireContext())
    }
}
