/*
 * Saves an image named by the tempFilePath field of a JSON payload to the gallery through
 * MediaStoreUtils. A path starting with http is fetched with OkHttp and decoded on the IO
 * dispatcher; any other path is decoded locally. On either path a caught failure shows a toast,
 * and the bitmap is recycled once it has been saved.
 */
package app.caltator.coroutine

import app.util.LogUtil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import app.media.MediaStoreUtils
import app.toast.ToastUtils
import com.calsavia.blj.js.CaltaTor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class StartSaveFileCoroutine(private val jsonStr:String,private val kit: CaltaTor ) {


    /**
     * 保存图片到相册
     * jsonStr 形如 { "data": { "tempFilePath": "..." } }
     * */
    suspend operator fun invoke() {

        // Malformed JSON throws out of invoke; a missing data object or an empty tempFilePath
        // returns without saving anything.
        val objData = JSONObject(jsonStr)
        objData.optJSONObject("data")?.let { dataObjData ->
            val filePath = dataObjData.optString("tempFilePath")
            if (TextUtils.isEmpty(filePath)) return
            // This is a prefix test, so both http and https URLs take the download branch.
            if (filePath.startsWith("http")) {
                flow {
                    val client = OkHttpClient()
                    val request = Request.Builder()
                    request.url(filePath)
                    val response = client.newCall(request.build()).execute()
                    val bitmap: Bitmap = try {
                        BitmapFactory.decodeStream(response.body?.byteStream())
                    } finally {
                        // The response is closed in finally even when decoding throws.
                        response.close()
                    }
                    emit(bitmap)
                }.flowOn(Dispatchers.IO)
                    .catch {
                        ToastUtils.show("保存失败")
                        LogUtil.d("ST--->下载异常", Log.getStackTraceString(it))
                    }
                    .collect { bitmap ->
                        LogUtil.d("ST--->下载成功", "uu")
                        MediaStoreUtils.save(kit.getActivity(), bitmap)
                        // Frees the pixel memory after saving; the bitmap must not be used
                        // afterwards.
                        bitmap.recycle()
                    }
            } else {
                try {
                    val bitmap: Bitmap = MediaStoreUtils.decode(filePath)
                    MediaStoreUtils.save(kit.getActivity(), bitmap)
                    bitmap.recycle()
                } catch (e: Exception) {
                    ToastUtils.show("保存失败")
                    e.printStackTrace()
                }
            }
        }


    }

}
