package app.core

import androidx.lifecycle.Observer
import app.mine.LogoutResultClick
import app.net.request.doOnError
import app.net.request.doOnSuccess
import app.state.LogoutState
import app.state.UploadEvent
import app.toast.ToastUtils
import com.calsavia.blj.user.mine.SettingActivity
import com.calsavia.model_core.model.CommonResponse

/**
 * Watches the settings page's request state: a successful logout clears the session and goes to
 * the login page (LogoutResultClick); a failed one is reported.
 */
class LogoutObserver(
    private val activity: SettingActivity,
    private val kind: Int,
) : Observer<UploadEvent> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: UploadEvent) {
        if (value is LogoutState) {
            val result = value.data as app.net.ApiResult<CommonResponse>
            result.doOnSuccess(LogoutResultClick(activity))
            result.doOnError { ToastUtils.show("退出登录失败") }
        }
    }
}
