package app.mine

import android.view.View
import com.calsavia.blj.commom.dialog.SimpleDialog
import com.calsavia.blj.user.mine.SettingActivity

/**
 * Asks before logging out; confirm sends the logout request (ConfirmDialogClick), whose result
 * the settings page observes.
 */
internal class LogoutClickHandler(
   private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        SimpleDialog(activity).apply {
            title = "提示"
            content = "确定要退出登录吗？"
            onConfirm = ConfirmDialogClick(activity)
        }.show()
    }
}
