/*
 * Serves image requests synchronously for the app's own ImageLoader interface. execute first looks
 * up the request's memory cache key in memoryCache and, on a hit, wraps the stored bitmap in a
 * SuccessResult. On a miss it gives the request a listener from listenerFactory when it has none
 * and runs it through a coil loader built from defaults, policies and callFactory. It then stores
 * bitmap results in the strong memory cache for later hits, and the coil loader is created lazily
 * on the first miss.
 */
package app.imageloader2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import app.cache.RealMemoryCache
import app.memory.MemoryPolicies
import coil.bitmap.BitmapPool
import coil.request.DefaultRequestOptions
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.util.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Call

/**
 * The loader built by ImageLoader.Factory: answers from its memory cache when it can, otherwise
 * runs the request through coil with this loader's defaults, call factory and switches, and keeps
 * the decoded bitmap in the memory cache. execute blocks, so call it off the main thread.
 */
internal class RealImageLoader(
    private val context: Context,
    val defaults: DefaultRequestOptions,
    val bitmapPool: BitmapPool,
    val memoryCache: RealMemoryCache,
    private val callFactory: Call.Factory,
    private val listenerFactory: (ImageRequest) -> ImageRequestListener,
    val componentRegistry: ComponentRegistry,
    private val policies: MemoryPolicies
) : ImageLoader {

    /**
     * Read only when delegate is built, so it reaches coil only if set before the first cache
     * miss.
     */
    var logger: Logger? = null

    private val delegate: coil.ImageLoader by lazy {
        coil.ImageLoader.Builder(context)
            .callFactory(callFactory)
            .dispatcher(defaults.dispatcher)
            .transition(defaults.transition)
            .precision(defaults.precision)
            .bitmapConfig(defaults.bitmapConfig)
            .allowHardware(defaults.allowHardware)
            .allowRgb565(defaults.allowRgb565)
            .memoryCachePolicy(defaults.memoryCachePolicy)
            .diskCachePolicy(defaults.diskCachePolicy)
            .networkCachePolicy(defaults.networkCachePolicy)
            .addLastModifiedToFileCacheKey(policies.addLastModifiedToFileCacheKey)
            .networkObserverEnabled(policies.networkObserverEnabled)
            .launchInterceptorChainOnMainThread(policies.launchInterceptorChainOnMainThread)
            .apply { logger?.let { logger(it) } }
            .build()
    }

    override fun execute(request: ImageRequest): ImageResult {
        val key = request.memoryCacheKey
        // A request without a memory cache key skips the lookup and always goes to coil.
        val cached = key?.let { memoryCache[it] }
        if (cached != null) {
            return SuccessResult(
                BitmapDrawable(context.resources, cached), request,
                ImageResult.Metadata(key, false, coil.decode.DataSource.MEMORY_CACHE, false)
            )
        }
        // A listener already set on the request is kept; the factory's listener is used only when
        // there is none.
        val withListener = if (request.listener == null) {
            request.newBuilder().listener(listenerFactory(request)).build()
        } else {
            request
        }
        val result = runBlocking { delegate.execute(withListener) }
        if (result is SuccessResult) {
            val drawable = result.drawable
            val resultKey = result.metadata.memoryCacheKey
            // Results that aren't BitmapDrawables, or have no key, are returned but not cached;
            // isSampled is stored with the bitmap.
            if (drawable is BitmapDrawable && resultKey != null) {
                memoryCache.strongMemoryCache.set(resultKey, drawable.bitmap, result.metadata.isSampled)
            }
        }
        return result
    }
}
