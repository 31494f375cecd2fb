package user.notification

import androidx.lifecycle.Observer
import app.net.ApiResult
import app.net.request.doOnError
import app.net.request.doOnSuccess
import app.state.NotificationState
import app.state.UploadEvent
import app.state.UserDetailsState
import com.calsavia.blj.user.notification.NotificationSettingActivity
import com.calsavia.model_core.model.CommonResponse
import com.calsavia.model_core.model.UserInoDetailsResponse

/**
 * Results on the notice settings page: a saved setting reloads the user info, and the reloaded
 * info is bound to the session; a failed save shows the stored settings again.
 */
class NotificationStateObserver(
    private val activity: NotificationSettingActivity,
) : Observer<UploadEvent> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: UploadEvent) {
        if (value is NotificationState) {
            val result = value.data as ApiResult<CommonResponse>
            result.doOnSuccess(SettingSaveSuccessHandler(activity))
            result.doOnError(SettingSaveErrorHandler)
            result.doOnError { activity.showStoredSettings() }
        }
        if (value is UserDetailsState) {
            (value.data as ApiResult<UserInoDetailsResponse>).doOnSuccess(UserInfoLoadedHandler)
        }
    }
}
