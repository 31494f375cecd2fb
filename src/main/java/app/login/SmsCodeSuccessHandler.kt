/*
 * Answers a successful code send on the login page: a toast, the sending flag set, and get-code
 * disabled.
 */
package app.login

import app.toast.ToastUtils
import com.calsavia.blj.user.login.LoginActivity
import com.calsavia.model_core.model.CommonResponse
import login.CodeCountDownTimer

/**
 * The code was sent: get-code stays disabled while the sixty-second countdown runs.
 */
class SmsCodeSuccessHandler(private val activity: LoginActivity) : (CommonResponse) -> Unit {
    override fun invoke(response: CommonResponse) {
        ToastUtils.show("发送成功")
        activity.isSending = true
        activity.binding.getCodeText.isEnabled = false
        // Cancelling an earlier timer first keeps two countdowns from running at once after a
        // repeat send.
        activity.countDownTimer?.cancel()
        activity.countDownTimer = CodeCountDownTimer(activity).apply { start() }
    }
}
