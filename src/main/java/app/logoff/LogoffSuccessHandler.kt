/*
 * Reacts to a successful logoff by showing a toast and logging the user out through UserSession
 * with the fragment's context.
 */
package app.logoff

import app.account.UserSession
import app.toast.ToastUtils
import com.calsavia.model_core.model.CommonResponse

/**
 * 注销成功
 */
internal class LogoffSuccessHandler(private val fragment: LogoffFragment) : (CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
        ToastUtils.show("注销账号成功")
        UserSession.logout(fragment.requireContext())
    }
}
