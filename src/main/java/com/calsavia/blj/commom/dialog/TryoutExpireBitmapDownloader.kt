/*
 * Downloads the image at AppConfig.kefuCodeUrl() with a blocking OkHttp call and decodes it into a
 * Bitmap, so TryoutExpireSaveFlow runs it on the IO dispatcher.
 */
package com.calsavia.blj.commom.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.res.AppConfig
import okhttp3.OkHttpClient
import okhttp3.Request

class TryoutExpireBitmapDownloader {
    fun download(): Bitmap {
        val client = OkHttpClient()
        val request = Request.Builder().url(AppConfig.kefuCodeUrl()).build()
        val response = client.newCall(request).execute()
        // use closes the response once decoding finishes, even if decoding throws.
        return response.use { BitmapFactory.decodeStream(it.body?.byteStream()) }
    }
}
