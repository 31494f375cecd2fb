/*
 * On a successful save, broadcasts a fixed common event with no payload, then asks the view model
 * to reload user details.
 */
package user.notification

import app.event.CommonEvent
import com.calsavia.blj.user.notification.NotificationSettingActivity
import com.calsavia.model_core.model.CommonResponse

class SettingSaveSuccessHandler(
    private val activity: NotificationSettingActivity,
): (CommonResponse) -> Unit {
    override fun invoke(it: CommonResponse) {
        CommonEvent.postEvent("更新用户信息", Unit)
        activity.viewModel.userInfoDetail()
    }
}
