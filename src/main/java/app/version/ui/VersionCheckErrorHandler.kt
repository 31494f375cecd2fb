/*
 * Error callback for the version check: it shows a failure toast only for manual checks, and
 * automatic checks fail silently.
 */
package app.version.ui

import app.toast.ToastUtils
import com.calsavia.blj.user.version.VersionActivity

internal class VersionCheckErrorHandler(private val activity: VersionActivity) : (Exception) -> Unit {
  override fun invoke(e: Exception) {
    if (activity.checking) { //手动点击比对版本
      ToastUtils.show("获取更新失败")
    }
  }
}
