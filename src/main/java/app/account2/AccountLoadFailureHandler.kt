/*
 * Handles a failed account load by logging a debug line and switching the activity to its error
 * view; the exception is not inspected.
 */
package app.account2

import app.util.LogUtil
import com.calsavia.blj.user.account.AccountActivity

class AccountLoadFailureHandler(private val activity: AccountActivity) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        LogUtil.d("ST--->请求失败","ff")
        activity.showError()
    }
}
