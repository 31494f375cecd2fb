/*
 * Switch handler that writes the material notice flag into the view model's settings and
 * immediately sends all settings to the server.
 */
package user.notification

import com.calsavia.blj.user.notification.NotificationSettingActivity

class MaterialNoticeToggle(
    private val activity: NotificationSettingActivity,
): (Boolean) -> Unit {
    override fun invoke(check: Boolean) {
        activity.viewModel.noticeSettings["materialNotice"] = check
        NotificationViewModel.updateUserSetting(activity.viewModel)
    }
}
