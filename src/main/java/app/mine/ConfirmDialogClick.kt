package app.mine

import com.calsavia.blj.user.mine.SettingActivity
import util.logDebug

internal class ConfirmDialogClick(
   private val activity: SettingActivity
) : () -> Unit {

    /**
     * Confirm action of the logout dialog, sent through the settings view model.
     */
    override fun invoke() {
        activity.viewModel.logout()

        logDebug("ST--->确认弹窗", "测试点击")
    }
}
