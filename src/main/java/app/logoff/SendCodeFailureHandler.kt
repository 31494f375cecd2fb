/*
 * Shows a fixed toast when sending the SMS code fails, and ignores the exception.
 */
package app.logoff

import app.toast.ToastUtils

internal object SendCodeFailureHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        ToastUtils.show("发送失败")
    }
}
