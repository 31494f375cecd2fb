/*
 * Loads an image reference into a Bitmap. It uses the same order of form checks as
 * loadBitmapCoroutine, but fetches http URLs with OkHttp and applies no size limit. Any exception
 * during the request or decode falls back to the bundled launcher mipmap instead of reaching the
 * caller.
 */
package app.image

import app.util.LogUtil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.codec.decodeBase64Bitmap
import app.context.AppContextHolder
import com.calsavia.blj.R
import okhttp3.OkHttpClient
import okhttp3.Request

fun loadBitmapNormalCoroutine(image: String): Bitmap? {
    return if (image.contains("base64,", false)) {
        decodeBase64Bitmap(image)
    } else if (image.startsWith("http")) {
        try {
            val request = Request.Builder().url(image).build()
            val response = OkHttpClient().newCall(request).execute()
            // use closes the response once the body stream has been decoded.
            response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }
        } catch (e: Exception) {
            // The stack trace is logged under a fixed tag before the fallback image is decoded.
            LogUtil.d("ST--->分享的图片非法", Log.getStackTraceString(e))
            BitmapFactory.decodeResource(
                AppContextHolder.inst.resources,
                R.mipmap.blj_launcher_product
            )
        }
    } else {
        BitmapFactory.decodeResource(
            AppContextHolder.inst.resources,
            R.mipmap.blj_launcher_product
        )
    }
}
