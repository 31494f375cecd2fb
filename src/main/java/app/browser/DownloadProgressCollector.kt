/*
 * Collects download events. Progress values between 0 and 1 are logged, a failure logs its stack
 * trace, and a success logs the URI, takes its last path segment as a file name and shows a saved
 * toast.
 */
package app.browser

import android.util.Log
import app.download.DownloadEvent
import app.context.AppContextHolder
import app.toast.ToastUtils
import app.util.LogUtil
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * 下载进度收集器
 */
object DownloadProgressCollector : FlowCollector<DownloadEvent> {
    override suspend fun emit(value: DownloadEvent) {
        if (value is DownloadEvent.Progress) {
            val progress = value.progress.toDouble()
            // Only fractions from 0.0 to 1.0 inclusive are logged, so a value of 1.5 would be
            // skipped.
            if (progress in 0.0..1.0) {
                LogUtil.d("ST--->下载进度:", value.progress)
            }
        }
        if (value is DownloadEvent.Failure) {
            LogUtil.d("ST--->下载失败", Log.getStackTraceString(value.error))
        } else if (value is DownloadEvent.Success) {
            LogUtil.d("ST--->下载成功", value.uri.toString())
            var resolutionName = ""
            // Keeps the text after the last slash. When there is no slash, lastIndexOf gives -1,
            // the start becomes 0 and the whole string is kept.
            try {
                resolutionName = value.uri.toString()
                    .substring(value.uri.toString().lastIndexOf("/") + 1)
            } catch (e: Exception) {
                LogUtil.d("ST--->截取异常", Log.getStackTraceString(e))
            }
            @Suppress("UNUSED_VARIABLE") val localPhoto = File(AppContextHolder.inst.externalCacheDir?.absolutePath, resolutionName)
            // The toast appears on every success, even when the name could not be taken.
            ToastUtils.show("保存成功")
        }
    }
}
