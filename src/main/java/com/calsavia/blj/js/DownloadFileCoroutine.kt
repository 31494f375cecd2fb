package com.calsavia.blj.js

import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.download.DownloadEvent
import app.download.DownloadRequest
import app.download.FileDownloader
import app.media.MediaStoreUtils
import app.toast.ToastUtils
import app.util.LogUtil
import java.io.File

/**
 * Downloads [url] (JS downloadFile / urlSaveToLocal, once storage permission is granted) to the
 * external storage root under the URL's file name (/storage/emulated/0/<name>, as CallbackDispatcher's
 * download does). [type] is "video" or "image": a video is then copied into the gallery, as
 * StartDownloadCoroutine does for an .mp4; a picture stays there and the media scanner picks it up.
 */
class DownloadFileCoroutine(
    private val url: String,
    private val activity: FragmentActivity,
    private val type: String,
) {
    suspend operator fun invoke() {
        if (url.isEmpty()) {
            ToastUtils.show("无效链接")
            return
        }
        val file = File(Environment.getExternalStorageDirectory(), url.substring(url.lastIndexOf("/") + 1))
        FileDownloader.download(url, DownloadRequest(activity, file)).collect {
            when (it) {
                is DownloadEvent.Progress -> LogUtil.d("ST--->下载进度:", it.progress)
                is DownloadEvent.Failure -> {
                    LogUtil.d("ST--->下载失败", Log.getStackTraceString(it.error))
                    ToastUtils.show("保存失败")
                }
                is DownloadEvent.Success -> {
                    LogUtil.d("ST--->下载成功", "$type ${it.uri}")
                    if (type == "video") copyToGallery(file)
                    else MediaScannerConnection.scanFile(activity, arrayOf(file.absolutePath), null, null)
                    ToastUtils.show("保存成功")
                }
            }
        }
    }

    /** Copies [file] into a new gallery entry (MediaStoreUtils.getUri); a failed copy is only logged. */
    private fun copyToGallery(file: File) {
        try {
            activity.contentResolver.openOutputStream(MediaStoreUtils.getUri(activity, file.path))?.use { out ->
                file.inputStream().use { it.copyTo(out) }
            }
        } catch (e: Exception) {
            Log.e("复制到图库失败", e.stackTrace.contentToString(), e)
        }
    }
}
