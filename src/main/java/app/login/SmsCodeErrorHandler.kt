package app.login

import app.toast.ToastUtils

/**
 * No timer starts, so get-code stays enabled for another try.
 */
object SmsCodeErrorHandler : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        ToastUtils.show("发送失败")
    }
}
