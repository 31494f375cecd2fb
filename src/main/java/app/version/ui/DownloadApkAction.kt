package app.version.ui

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.download.DownloadRequest
import app.download.FileDownloader
import app.popup.PopupInfo
import app.toast.ToastUtils
import com.calsavia.blj.commom.dialog.DownloadApkDialog
import androidx.appcompat.app.AppCompatActivity
import com.calsavia.model_core.model.InitData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import java.io.File

class DownloadApkAction(
  private val activity: AppCompatActivity,
  private val data: InitData,
) : () -> Unit {
  override fun invoke() {
    // A null or empty link only shows a toast; no download or dialog starts.
    if (data.downloadUrl.isNullOrEmpty()) {
      ToastUtils.show("下载链接为空")
    } else {
      // The APK goes to the external cache dir, where the dialog looks for it to install.
      val apkFile = File(activity.externalCacheDir, "blj_" + data.appNewestVersion + ".apk")
      val task = FileDownloader.download(data.downloadUrl, DownloadRequest(activity.applicationContext, apkFile))
      // The download runs in the process-wide scope, so it is not bound to this activity's
      // lifecycle. The dialog receives the shared download events.
      val job = task.shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Eagerly, 1)
      PopupInfo().apply {
        isDismissOnBackPressed = false
        isDismissOnTouchOutside = false
      }.run {
        DownloadApkDialog(activity, activity.lifecycleScope, job, data).also {
          it.popupInfo = this
        }.show()
      }
    }
  }
}
