/*
 * Error callback that ignores the exception and shows a fixed failure toast.
 */
package user.notification

import app.toast.ToastUtils

object SettingSaveErrorHandler: (Exception) -> Unit {
    override fun invoke(it: Exception) {
        ToastUtils.show("操作失败")
    }
}
