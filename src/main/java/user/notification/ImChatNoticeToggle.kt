/*
 * Switch handler that sets the IM chat notice flag in the view model, then sends the full settings
 * map to the server.
 */
package user.notification

import com.calsavia.blj.user.notification.NotificationSettingActivity

class ImChatNoticeToggle(
    private val activity: NotificationSettingActivity,
): (Boolean) -> Unit {
    override fun invoke(check: Boolean) {
        activity.viewModel.noticeSettings["imChatNotice"] = check
        NotificationViewModel.updateUserSetting(activity.viewModel)
    }
}
