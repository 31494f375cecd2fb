package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * A strong cache with no budget: everything set goes straight to the weak cache.
 */
class ForwardingStrongMemoryCache(private val weakMemoryCache: WeakMemoryCache) : StrongMemoryCache {
    override val size: Int get() = 0
    override val maxSize: Int get() = 0
    override fun get(key: MemoryCache.Key): Bitmap? = null
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        weakMemoryCache.set(key, bitmap, isSampled, bitmap.allocationByteCount)
    }
    override fun remove(key: MemoryCache.Key) = false
    override fun clearMemory() {}
}
