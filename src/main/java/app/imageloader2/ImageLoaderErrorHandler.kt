/*
 * Serves as the coroutine exception handler for a RealImageLoader, registered in a context under
 * the CoroutineExceptionHandler key, and hands each unhandled exception to the loader's logger at
 * error level.
 */
package app.imageloader2

import android.util.Log
import app.util.LogUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs uncaught coroutine exceptions with the image loader's logger. */
internal class ImageLoaderErrorHandler(
    private val imageLoader: RealImageLoader
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Because of the safe call, the exception is silently dropped when the loader has no
        // logger.
        imageLoader.logger?.log("RealImageLoader", Log.ERROR, null, exception)
    }
}
