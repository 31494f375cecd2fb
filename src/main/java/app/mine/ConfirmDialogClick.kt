/*
 * On confirm, asks the settings activity's view model to log out, then logs a debug line.
 */
package app.mine

import app.util.LogUtil
import com.calsavia.blj.user.mine.SettingActivity

internal class ConfirmDialogClick(
   private val activity: SettingActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewModel.logout()

        LogUtil.d("ST--->确认弹窗", "测试点击")
    }
}
