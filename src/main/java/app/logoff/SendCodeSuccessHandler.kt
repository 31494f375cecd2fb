/*
 * After a code is sent, shows a toast, disables the resend text and starts a new 60-second timer
 * stored on the fragment.
 */
package app.logoff

import app.toast.ToastUtils
import com.calsavia.model_core.model.CommonResponse

internal class SendCodeSuccessHandler(private val fragment: LogoffFragment) : (CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
        ToastUtils.show("发送成功")
        fragment.binding.repostText.apply { isEnabled = false }
        fragment.countDownTimer = LogoffCodeTimer(fragment).apply { start() }
    }
}
