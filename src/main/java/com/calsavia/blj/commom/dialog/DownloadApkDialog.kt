/*
 * Shows a centered dialog that follows a shared download flow. Progress events update a seek bar
 * and a size label, and a failure closes the dialog. On success the dialog finds the file in the
 * external cache directory by the last path segment of its URI and, if it is an .apk, starts the
 * system installer. The collecting coroutine runs in the passed lifecycle scope and cancels itself
 * after the first non-progress event.
 */
package com.calsavia.blj.commom.dialog

import app.util.LogUtil
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleCoroutineScope
import app.context.AppContextHolder
import com.calsavia.model_core.model.InitData
import com.lxj.xpopup.core.CenterPopupView
import app.binding.main.DialogDownloadApkBinding
import app.download.DownloadEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.res.LayoutRes
import app.toast.ToastUtils
import java.io.File

class DownloadApkDialog constructor(
    context: Context,
    private val scope: LifecycleCoroutineScope,
    private val downloadFlow: SharedFlow<DownloadEvent>,
    private val initData: InitData
) : CenterPopupView(context) {

    override fun onCreate() {
        val binding = DialogDownloadApkBinding.bind(popupImplView)

        // The seek bar only displays progress, so dragging it is turned off.
        binding.sb.isEnabled = false
        binding.tvTitle.text = initData.appNewestVersion ?: ""

        // Collection runs in the lifecycle scope passed in and ends with the download's failure
        // or success, so it does not outlive the dialog until that scope ends.
        scope.launch {
            downloadFlow.collect {
                if (it is DownloadEvent.Progress) {
                    // Progress outside 0..1 is ignored. A value of 0.25 sets the bar to 25 and
                    // shows a quarter of apkFileSize as downloaded.
                    if (it.progress in 0.0..1.0) {
                        LogUtil.d("ST--->下载进度:", it.progress)
                        binding.sb.progress = (it.progress * 100).toInt()
                        binding.tvState.text =
                            "下载中 ${AppContextHolder.formatSize((it.progress * initData.apkFileSize).toLong())}/${AppContextHolder.formatSize(initData.apkFileSize)}"
                        // Reaching exactly 1.0 closes the dialog, but collection goes on until a
                        // Failure or Success arrives.
                        if (it.progress == 1.0) {
                            //完成
                            dismiss()
                        }
                    }
                }
                if (it is DownloadEvent.Failure) {
                    LogUtil.d("ST--->下载失败", Log.getStackTraceString(it.error))
                    dismiss()
                } else if (it is DownloadEvent.Success) {
                    LogUtil.d("ST--->下载成功", it.uri.toString())
                    // 截取文件名称
                    var fileName = ""
                    try {
                        // For a URI ending in /cache/app.apk this keeps app.apk. A URI with no
                        // slash keeps the whole string, because lastIndexOf returns -1.
                        fileName = it.uri.toString().substring(
                            it.uri.toString().lastIndexOf("/") + 1
                        )
                    } catch (e: Exception) {
                        LogUtil.d("ST--->截取异常", Log.getStackTraceString(e))
                    }
                    // Only the name is joined to the external cache directory. If that directory
                    // is null, File treats the parent as absent and the name becomes a relative
                    // path.
                    val file = File(
                        AppContextHolder.inst.externalCacheDir?.absolutePath,
                        fileName
                    )
                    if (!file.exists()) {
                        ToastUtils.show("apk不存在!")
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW)
                        LogUtil.d(
                            "ST--->",
                            AppContextHolder.inst.packageName.toString() + ".provider"
                        )
                        if (file.name.endsWith(".apk")) {
                            try {
                                val apkUri: Uri
                                // From Android N on, a file URI handed to another app is rejected,
                                // so a FileProvider content URI with a read grant is used. Its
                                // authority, the package name plus .provider, must match a
                                // provider declared in the manifest.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    apkUri = FileProvider.getUriForFile(
                                        AppContextHolder.inst,
                                        AppContextHolder.inst.packageName + ".provider",
                                        file
                                    )
                                } else {
                                    apkUri = Uri.fromFile(file)
                                }
                                intent.setDataAndType(
                                    apkUri,
                                    "application/vnd.android.package-archive"
                                )
                                // NEW_TASK is required because the installer is started from the
                                // application context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AppContextHolder.inst.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogUtil.d("ST--->安装失败", Log.getStackTraceString(e))
                            }
                        } else {
                            ToastUtils.show("不是apk文件!")
                        }
                    }
                    dismiss()
                }
                // This cancels the launched coroutine's own job, not the lifecycle scope, so
                // collection ends after the first failure or success.
                if (it !is DownloadEvent.Progress) cancel()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_download_apk
    }

}
