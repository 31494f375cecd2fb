/*
 * Builds a RealImageLoader from the device's memory limits. Factory reads ImageLoaderOptions,
 * works out a byte budget from the app's memory class, and splits it between a bitmap pool and a
 * strong memory cache. Those caches, a weak cache and a reference counter are wired into one
 * RealMemoryCache. An OkHttp client with a disk cache is wrapped lazily, and everything goes to
 * RealImageLoader with an empty ComponentRegistry.
 */
package app.imageloader2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.StatFs
import androidx.core.content.ContextCompat
import app.bitmap.BitmapReferenceCounter
import app.bitmap.EmptyBitmapReferenceCounter
import app.bitmap.RealBitmapReferenceCounter
import app.cache.ForwardingStrongMemoryCache
import app.cache.RealMemoryCache
import app.cache.RealStrongMemoryCache
import app.cache.RealWeakMemoryCache
import app.cache.StrongMemoryCache
import app.cache.WeakMemoryCache
import app.common.emptyStrongMemoryCache
import app.memory.LazyCallFactory
import app.memory.MemoryPolicies
import app.util.emptyWeakMemoryCache
import coil.bitmap.BitmapPool
import coil.request.DefaultRequestOptions
import coil.request.ImageRequest
import coil.request.ImageResult
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

interface ImageLoader {

    fun execute(request: ImageRequest): ImageResult

    /**
     * Only the application context is kept, not the context passed in.
     */
    class ImageLoaderOptions(context: Context) {
        val context: Context = context.applicationContext
        var defaults: DefaultRequestOptions = DefaultRequestOptions.INSTANCE
        var policies: MemoryPolicies = MemoryPolicies()

        /**
         * Falls back to 0.2 when the ActivityManager service is missing or the lookup throws.
         */
        var memoryCachePercent: Double = try {
            val activityManager = ContextCompat.getSystemService(this.context, ActivityManager::class.java)
                ?: throw IllegalStateException("System service of type ${ActivityManager::class.java} was not found.")

            if (activityManager.isLowRamDevice) 0.15 else 0.2
        } catch (e: Exception) {
            0.2
        }

        /**
         * On API 24 and later this is 0.0, so no part of the memory budget goes to the bitmap
         * pool.
         */
        var bitmapPoolPercent: Double = if (Build.VERSION.SDK_INT >= 24) 0.0 else 0.5

        var bitmapPoolingEnabled: Boolean = true

        var weakReferencesEnabled: Boolean = true
    }

    /**
     * Creates instances of [ImageLoader].
     */
    object Factory {
        /**
         * Every call builds a new loader with its own caches.
         */
        operator fun invoke(context: Context): ImageLoader {
            val options = ImageLoaderOptions(context)
            val appContext = options.context
            val memoryCachePercent = options.memoryCachePercent

            // 256 MB is used when the ActivityManager lookup fails.
            var memoryClass = 256
            try {
                val activityManager = ContextCompat.getSystemService(appContext, ActivityManager::class.java)
                    ?: throw IllegalStateException("System service of type ${ActivityManager::class.java} was not found.")
                val largeHeap = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                // The large-heap flag selects largeMemoryClass, so apps declaring a large heap get
                // a bigger budget.
                memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
            } catch (e: Exception) {
                // Keep the default memory class.
            }

            // Bytes shared by the bitmap pool and the strong memory cache.
            val availableMemorySize = (memoryCachePercent * memoryClass * 1024 * 1024).toLong()
            // Example: memoryClass 256 and percent 0.2 give 53687091 bytes; with pool percent 0.5
            // the pool gets 26843545 and the cache 26843546, while with 0.0 the pool gets 0 and
            // the cache gets everything.
            val bitmapPoolSize =
                ((if (options.bitmapPoolingEnabled) options.bitmapPoolPercent else 0.0) * availableMemorySize).toInt()
            val memoryCacheSize = (availableMemorySize - bitmapPoolSize).toInt()

            // A zero-sized pool never builds a real pool; an empty pool is used instead.
            val bitmapPool: BitmapPool = if (bitmapPoolSize == 0) BitmapPool(0) else BitmapPool(bitmapPoolSize)
            // With weak references disabled, a shared empty weak cache is used instead.
            val weakMemoryCache: WeakMemoryCache =
                if (options.weakReferencesEnabled) RealWeakMemoryCache() else emptyWeakMemoryCache
            // The real counter is tied to both the weak cache and the pool; with pooling off, a
            // shared empty counter is used.
            val referenceCounter: BitmapReferenceCounter =
                if (options.bitmapPoolingEnabled) RealBitmapReferenceCounter(weakMemoryCache, bitmapPool)
                else EmptyBitmapReferenceCounter
            // A positive size gets a real cache; otherwise the loader forwards to a real weak
            // cache if one exists, or else uses the shared empty cache.
            val strongMemoryCache: StrongMemoryCache = when {
                memoryCacheSize > 0 -> RealStrongMemoryCache(weakMemoryCache, referenceCounter, memoryCacheSize)
                weakMemoryCache is RealWeakMemoryCache -> ForwardingStrongMemoryCache(weakMemoryCache)
                else -> emptyStrongMemoryCache
            }
            val memoryCache = RealMemoryCache(strongMemoryCache, weakMemoryCache, referenceCounter, bitmapPool)

            // The block runs only when the lazy value is first read, so directory creation and
            // disk statistics are deferred until then.
            val callFactory = LazyCallFactory(lazy {
                val cacheDirectory = File(options.context.cacheDir, "image_cache")
                cacheDirectory.mkdirs()
                // Disk cache takes 2% of the volume, clamped between 10 MB and 250 MB.
                var cacheSize = 10485760L
                try {
                    val stats = StatFs(cacheDirectory.absolutePath)
                    // Example: a volume of 2^30 bytes gives about 21474836 bytes, which lies
                    // between the bounds and is kept.
                    val size = (stats.blockCountLong * 0.02 * stats.blockSizeLong).toLong()
                    if (size >= 10485760L) {
                        // Sizes below 10485760 bytes keep the default, and sizes above 262144000
                        // bytes are cut to 262144000.
                        cacheSize = if (size > 262144000L) 262144000L else size
                    }
                } catch (e: Exception) {
                    // Keep the minimum cache size.
                }
                // OkHttp stores responses in the image_cache directory up to cacheSize bytes.
                OkHttpClient.Builder().cache(Cache(cacheDirectory, cacheSize)).build()
            })

            // The registry passed here is empty, and the listener factory returns the no-op
            // listener for every request.
            return RealImageLoader(
                options.context,
                options.defaults,
                bitmapPool,
                memoryCache,
                callFactory,
                ImageRequestListener.Defaults.defaultListener,
                ComponentRegistry(),
                options.policies
            )
        }
    }

}
