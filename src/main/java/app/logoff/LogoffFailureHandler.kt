/*
 * Shows a fixed failure toast for any logoff error and ignores the exception.
 */
package app.logoff

import app.toast.ToastUtils

internal object LogoffFailureHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        ToastUtils.show("注销账号失败")
    }
}
