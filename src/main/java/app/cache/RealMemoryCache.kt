/*
 * Looks up a key in the strong cache first and then in the weak one; size and maxSize report only
 * the strong cache. set marks the bitmap invalid in the reference counter before storing it.
 */
package app.cache

import android.graphics.Bitmap
import app.bitmap.BitmapReferenceCounter
import coil.bitmap.BitmapPool
import coil.memory.MemoryCache

/**
 * The image loader's memory cache: the strong cache first, then the weak one.
 */
class RealMemoryCache(
    val strongMemoryCache: StrongMemoryCache,
    val weakMemoryCache: WeakMemoryCache,
    val referenceCounter: BitmapReferenceCounter,
    val bitmapPool: BitmapPool
) : MemoryCache {

    override val size: Int get() = strongMemoryCache.size

    override val maxSize: Int get() = strongMemoryCache.maxSize

    override fun get(key: MemoryCache.Key): Bitmap? = strongMemoryCache.get(key) ?: weakMemoryCache.get(key)

    override fun set(key: MemoryCache.Key, bitmap: Bitmap) {
        // a bitmap handed in from outside must never be pooled
        referenceCounter.setValid(bitmap, false)
        strongMemoryCache.set(key, bitmap, false)
        weakMemoryCache.remove(key)
    }

    override fun remove(key: MemoryCache.Key): Boolean {
        // Both removals run even when the strong cache had the key, so neither cache keeps it;
        // true if either did.
        val removedStrong = strongMemoryCache.remove(key)
        val removedWeak = weakMemoryCache.remove(key)
        return removedStrong || removedWeak
    }

    override fun clear() {
        strongMemoryCache.clearMemory()
        weakMemoryCache.clearMemory()
    }
}
