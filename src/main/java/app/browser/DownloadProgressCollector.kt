package app.browser

import android.util.Log
import app.download.DownloadStatus
import app.util.AppContextHolder
import app.util.ToastUtils
import app.util.logD
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * 下载进度收集器
 */
object DownloadProgressCollector : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        // Progress values outside 0..1 are not logged.
        if (value is DownloadStatus.Progress) {
            val progress = value.progress.toDouble()
            if (progress in 0.0..1.0) {
                logD("ST--->下载进度:", value.progress)
            }
        }
        if (value is DownloadStatus.Error) {
            logD("ST--->下载失败", Log.getStackTraceString(value.throwable))
        } else if (value is DownloadStatus.Success) {
            logD("ST--->下载成功", value.uri.toString())
            var resolutionName = ""
            try {
                // Keeps the text after the last '/'. With no slash, lastIndexOf gives -1 and the
                // whole URI string is kept.
                resolutionName = value.uri.toString()
                    .substring(value.uri.toString().lastIndexOf("/") + 1)
            } catch (e: Exception) {
                logD("ST--->截取异常", Log.getStackTraceString(e))
            }
            // When externalCacheDir is null, the parent is null and the File is resolved from
            // resolutionName alone.
            @Suppress("UNUSED_VARIABLE") val localPhoto = File(AppContextHolder.inst.externalCacheDir?.absolutePath, resolutionName)
            ToastUtils.show("保存成功")
        }
    }
}
