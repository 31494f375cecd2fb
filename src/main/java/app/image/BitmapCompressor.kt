package app.image

import app.util.LogUtil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.context.AppContextHolder
import com.calsavia.blj.R
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless helpers, so the same object can be shared across threads and coroutines.
 */
object BitmapCompressor {

    /**
     * PNG 不压缩
     */
    fun toPngBytes(bitmap: Bitmap): ByteArray {
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        return bos.toByteArray()
    }

    /**
     * JPEG 压缩
     */
    fun compressToMaxSize(bitmap: Bitmap, maxSize: Long): ByteArray {
        // Every return path recycles bitmap, so callers must not draw or reuse it after this call.
        LogUtil.d("ST--->进来质量压缩", "gg")
        val bos = ByteArrayOutputStream()
        // Tries quality 100 first and returns at once if it already fits.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        if (bos.size() <= maxSize) {
            val result = bos.toByteArray()
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            return result
        }
        bos.reset()
        // Quality 0 gives the smallest JPEG; if even that is not below maxSize, those bytes are
        // returned and may exceed the limit.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bos)
        if (bos.size() < maxSize) {
            var left = 0
            var right = 100
            var quality = 0 // 必须初始化

            // Binary search on quality, e.g. 0..100 tries 50; if too large the range becomes 0..49
            // and the next try is 24.
            while (left <= right) {
                quality = (left + right) / 2
                bos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)

                val size = bos.size().toLong()
                when {
                    size == maxSize -> break
                    size > maxSize -> right = quality - 1
                    else -> left = quality + 1
                }
            }

            // 最后一次压缩超出上限时，用 right 质量重新压缩
            if (right == quality - 1) {
                bos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, right, bos)
            }
        }
        val result = bos.toByteArray()
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        return result
    }

    /**
     * Loads on the IO dispatcher so a main-thread caller does not block. An address that gives no
     * image gives the launcher icon, as a failed download does.
     */
    suspend fun loadBitmap(image: String): Bitmap = withContext(Dispatchers.IO) {
        loadBitmapNormalCoroutine(image)
            ?: BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
    }
}
