/*
 * Only a toast is shown; the exception's details are dropped.
 */
package app.login

import app.toast.ToastUtils

object UserDetailsErrorHandler : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        ToastUtils.show("获取用户信息失败")
    }
}
