/*
 * Logs the message of a failed app init; nothing else happens.
 */
package app.login

import app.util.LogUtil

object InitErrorHandler : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        LogUtil.d("ST--->初始化失败", e.message)
    }
}
