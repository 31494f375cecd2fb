package app.login

import app.toast.ToastUtils

/**
 * The login request got no answer: the user is told, and may tap login again.
 */
object LoginErrorHandler : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        ToastUtils.show("登录失败")
    }
}
