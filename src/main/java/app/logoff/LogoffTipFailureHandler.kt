/*
 * Shows a fixed failure toast when the tip page's logoff fails, and ignores the exception.
 */
package app.logoff

import app.toast.ToastUtils

internal object LogoffTipFailureHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        ToastUtils.show("注销账号失败")
    }
}
