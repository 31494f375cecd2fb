package app.version.ui

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.download.DownLoadManager
import app.download.DownloadApkBlock
import app.popup.PopupInfo
import app.toast.ToastUtils
import com.calsavia.blj.commom.dialog.DownloadApkDialog
import com.calsavia.blj.user.version.VersionActivity
import com.calsavia.model_core.model.InitResponse
import kotlinx.coroutines.flow.launchIn

class DownloadApkAction(
  private val activity: VersionActivity,
  private val response: InitResponse,
) : () -> Unit {
  override fun invoke() {
    val data = response.data
    // A null or empty link only shows a toast; no download or dialog starts.
    if (data.downloadUrl.isNullOrEmpty()) {
      ToastUtils.monitorShow("下载链接为空")
    } else {
      val task = DownLoadManager.downloadApk(data.downloadUrl, DownloadApkBlock(activity))
      // The download runs in the process-wide scope, so it is not bound to this activity's
      // lifecycle. The dialog receives the job.
      val job = task.launchIn(ProcessLifecycleOwner.get().lifecycleScope)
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
