/*
 * Runs loadBitmapNormalCoroutine on the IO dispatcher, suspending the caller until its bitmap or
 * null returns.
 */
package app.image

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BitmapCompressor.loadBitmapNormal(image: String): Bitmap? =
    withContext(Dispatchers.IO) { loadBitmapNormalCoroutine(image) }
