package app.caltator.coroutine

import app.util.LogUtil
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.download.DownloadConfig
import app.download.DownloadEvent
import app.download.DownloadRequest
import app.download.FileDownloader
import app.media.MediaStoreUtils
import app.toast.ToastUtils
import com.calsavia.blj.js.CaltaTor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformWhile
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import webview.cache.H5CacheStore

class StartDownloadCoroutine(
    private val kit: CaltaTor,
    private val saveFile: File,
) {

    suspend operator fun invoke() {
        // Shared Lazily in the process lifecycle scope, so the download starts with the first
        // collector and runs in that scope rather than the activity's. A shared flow never ends, so
        // collection stops after the failure or success event.
        FileDownloader.download(DownloadConfig.downloadUrl, DownloadRequest(kit.getActivity().applicationContext, saveFile))
            .shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Lazily)
            .transformWhile { emit(it); it is DownloadEvent.Progress }.collect {
                if (it is DownloadEvent.Progress) {
                    // Only progress fractions within 0.0 to 1.0 are logged; other values are
                    // dropped.
                    it.progress.takeIf { (0.00..1.00).contains(it) }?.let {
                        LogUtil.d("ST--->下载进度:", it)
                    }

                }
                if (it is DownloadEvent.Failure) {
                    LogUtil.d("ST--->下载失败", Log.getStackTraceString(it.error))
                } else if (it is DownloadEvent.Success) {
                    LogUtil.d("ST--->下载成功", it.uri.toString())
                    try {
                        val currentUrl = it.uri.toString().substring(it.uri.toString().lastIndexOf("/") + 1)
                    } catch (e: Exception) {
                        LogUtil.d("ST--->截取异常", Log.getStackTraceString(e))
                    }
                    // The MIME type is read from the saved file path, and only types containing
                    // "mp4" reach the gallery step.
                    val mimeType = H5CacheStore.getMimeType(saveFile.absolutePath)
                    LogUtil.d("ST--->获取返回的资源类型", mimeType)
                    if (mimeType.contains("mp4")) {
                        val context: Context = kit.getActivity()
                        val path: String = saveFile.path
                        // Before Android Q a media scan broadcast makes the file visible; from Q
                        // on the bytes are copied into the MediaStore entry instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            intent.data =
                                Uri.fromFile(File(path))
                            context.sendBroadcast(intent)
                        } else {
                            try {
                                val uri = MediaStoreUtils.getUri(context, path)
                                // Opened for writing with "w"; a null descriptor skips the copy
                                // without any message.
                                val afd = context.contentResolver.openAssetFileDescriptor(uri, "w")
                                if (afd != null) {
                                    val inStream: InputStream = FileInputStream(path)
                                    val outStream = afd.createOutputStream()
                                    // Copies in 1024-byte chunks until read returns -1 at end of
                                    // file.
                                    val buf = ByteArray(1024)
                                    var len: Int
                                    while (inStream.read(buf).also { len = it } != -1) {
                                        outStream.write(buf, 0, len)
                                    }
                                    inStream.close()
                                    outStream.close()
                                }
                            } catch (e: Exception) {
                                // Copy errors are only logged, so the success toast below still
                                // shows.
                                Log.e("复制到图库失败", e.stackTrace.contentToString(), e)
                            }
                        }

                    }
                    ToastUtils.show("保存成功")
                }
            }
    }

}
