/*
 * Asks for storage write and read permissions on the dialog's host activity and, only when every
 * one is granted, downloads the image at the dialog's qrcodeUrl, decodes it to a Bitmap and saves
 * it through MediaStoreUtils. The download and decode run upstream on Dispatchers.IO, while saving
 * and recycling happen downstream in the dialog's scope. If any permission is denied, nothing
 * further happens.
 */
package com.calsavia.blj.commom.dialog

import app.util.LogUtil
import androidx.fragment.app.FragmentActivity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.toast.ToastUtils
import app.media.MediaStoreUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import permission.Permission
import permission.PermissionRequester

class PermissionRequestCoroutine(private val dialog: InjectPermissionDialog) {

    fun invoke() {
        // The dialog's context must be a FragmentActivity; any other context makes this cast
        // throw.
        val activity = dialog.context as FragmentActivity
        PermissionRequester.request(
            activity,
            arrayOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
        ) { result ->
            if (result.allGranted()) {
                dialog.scope.launch {
                    flow {
                        val client = OkHttpClient()
                        val request = Request.Builder()
                            .url(dialog.qrcodeUrl)
                            .build()
                        // execute() blocks the calling thread, which is why the flow is moved onto
                        // Dispatchers.IO further down.
                        val response = client.newCall(request).execute()
                        // use closes the response once decoding is done, whether decoding returns
                        // or throws.
                        val bitmap: Bitmap = response.use {
                            val byteStream = response.body?.byteStream()
                            BitmapFactory.decodeStream(byteStream)
                        }
                        emit(bitmap)
                    }.flowOn(Dispatchers.IO)
                        .catch {
                            // catch only handles failures from the download and decode upstream of
                            // it; an exception thrown while saving in collect is not caught here.
                            ToastUtils.show("保存失败")
                            LogUtil.d("ST--->下载异常", Log.getStackTraceString(it))
                        }
                        .collect { result ->
                            LogUtil.d("ST--->下载成功", "uu")
                            MediaStoreUtils.save(dialog.context, result)
                            // The bitmap is recycled right after saving, so nothing may use it
                            // past this point.
                            result.recycle()
                        }
                }
            }
        }
    }
}
