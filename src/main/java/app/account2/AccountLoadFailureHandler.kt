package app.account2

import app.util.logDebug
import com.calsavia.blj.user.account.AccountActivity

/**
 * Any loading exception logs and switches the activity to its error view.
 */
class AccountLoadFailureHandler(private val activity: AccountActivity) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        logDebug("ST--->请求失败","ff")
        activity.showError()
    }
}
