package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.codec.decodeBase64Bitmap
import app.context.AppContextHolder
import com.calsavia.blj.R
import java.io.ByteArrayOutputStream
import java.net.URL

/**
 * Blocking. Handles a data string containing "base64,", an http URL, or otherwise the launcher
 * icon as PNG. With isCompress, results over 32768 bytes are recompressed to at most 32768.
 */
fun loadBitmapCoroutine(image: String, isCompress: Boolean): ByteArray {
    var byteArray: ByteArray
    val byteArrayOutputStream: ByteArrayOutputStream
    if (image.contains("base64,", false)) {
        // Data that is no image gives the launcher icon, as the last branch does.
        val bitmap = decodeBase64Bitmap(image)
            ?: BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
        byteArray = BitmapCompressor.toPngBytes(bitmap)
        if (isCompress && byteArray.size > 32768) {
            byteArray = BitmapCompressor.compressToMaxSize(bitmap, 32768)
        }
    } else if (image.startsWith("http")) {
        val url = URL(image)
        val inputStream = url.openStream()
        byteArrayOutputStream = ByteArrayOutputStream()
        byteArray = try {
            var byte: Int
            // Copies one byte at a time until read returns -1 at end of stream.
            while (inputStream.read().also { byte = it } != -1)
                byteArrayOutputStream.write(byte)
            val data = byteArrayOutputStream.toByteArray()
            byteArrayOutputStream.close()
            data
        } catch (e: Exception) {
            // On a read failure, the exception is passed on to the caller; no bytes are returned.
            e.printStackTrace()
            throw e
        } finally {
            inputStream.close()
        }
        if (isCompress && byteArray.size > 32768) {
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                ?: BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
            byteArray = BitmapCompressor.compressToMaxSize(bitmap, 32768)
        }
    } else {
        val bitmap = BitmapFactory.decodeResource(
            AppContextHolder.inst.resources,
            R.mipmap.blj_launcher_product
        )
        byteArrayOutputStream = ByteArrayOutputStream()
        val bao = byteArrayOutputStream
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bao)
        byteArray = bao.toByteArray()
    }
    return byteArray
}
