/*
 * Handles the init response by comparing the newest version code with the installed one. For a
 * manual check, marked by the activity's checking flag, it shows either an update dialog or an
 * up-to-date toast. For an automatic check it only shows or hides an update marker on the text
 * view. The dialog's cancel and confirm actions go to the forced-exit and APK download actions.
 */
package app.version.ui

import android.content.pm.PackageManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.context.AppContextHolder
import app.popup.PopupInfo
import app.toast.ToastUtils
import com.calsavia.blj.R
import com.calsavia.blj.commom.dialog.SimpleDialog
import com.calsavia.blj.user.version.VersionActivity
import com.calsavia.model_core.model.InitResponse

internal class VersionCheckResultHandler(private val activity: VersionActivity) : (InitResponse) -> Unit {
  override fun invoke(response: InitResponse) {
    if (activity.checking) { //手动点击比对版本
      // The comparison is strictly greater, so equal codes count as up to date.
      if (response.data.appNewestVersionCode > localVersionCode()) {
        val popupInfo = PopupInfo().apply {
          // A forced update makes the dialog impossible to dismiss by back press or by touching
          // outside it.
          isDismissOnBackPressed = !response.data.forcedUpdate
          isDismissOnTouchOutside = !response.data.forcedUpdate
        }
        SimpleDialog(activity).apply {
          title = "提示"
          content = response.data.desc
          confirmText = "立即更新"
          onCancel = ForcedUpdateExitAction(response.data, activity)
          onConfirm = DownloadApkAction(activity, response.data)
          this.popupInfo = popupInfo
        }.show()
      } else {
        ToastUtils.show("已经是最新版本")
      }
    } else {
      // For an automatic check, the text view acts as a marker: it is shown with a drawable when
      // an update exists, and hidden with a transparent start drawable otherwise.
      if (response.data.appNewestVersionCode > localVersionCode()) {
        activity.binding.textView.isVisible = true
        activity.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.progress_ball_bg, 0, 0, 0)
      } else {
        activity.binding.textView.isGone = true
        activity.binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.color.transparent, 0, 0, 0)
      }
    }
  }

  // Installed version name with its dots removed, read as a number
  private fun localVersionCode(): Int {
    val context = AppContextHolder.inst
    val versionName: String = try {
      context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      ""
    }
    // For example, "1.2.3" becomes "123", which is read as 123.
    return versionName.replace(".", "").toInt()
  }
}
