/*
 * Holds recently used bitmaps under strong references in an LruCache whose budget is counted in
 * bytes. Each entry holds one reference-counter count, which set takes and entryRemoved gives
 * back.
 */
package app.cache

import android.graphics.Bitmap
import android.util.LruCache
import app.bitmap.BitmapReferenceCounter
import coil.memory.MemoryCache

/**
 * LRU cache of at most maxSize bytes. An evicted bitmap moves to the weak cache and loses this
 * cache's reference.
 */
class RealStrongMemoryCache(
    private val weakMemoryCache: WeakMemoryCache,
    private val referenceCounter: BitmapReferenceCounter,
    override val maxSize: Int
) : StrongMemoryCache {

    private val cache = object : LruCache<MemoryCache.Key, Bitmap>(maxSize) {
        // Sizes are in bytes, so with maxSize 10,000,000, adding a 4,000,000-byte bitmap evicts
        // the oldest entries until the total fits again.
        override fun sizeOf(key: MemoryCache.Key, value: Bitmap): Int = value.allocationByteCount

        // LruCache calls this on eviction, on remove, on replacement by put and during evictAll,
        // so each way out of this cache moves the bitmap to the weak cache and releases its count.
        override fun entryRemoved(evicted: Boolean, key: MemoryCache.Key, oldValue: Bitmap, newValue: Bitmap?) {
            weakMemoryCache.set(key, oldValue, false, oldValue.allocationByteCount)
            referenceCounter.decrement(oldValue)
        }
    }

    override val size: Int get() = cache.size()

    override fun get(key: MemoryCache.Key): Bitmap? = cache.get(key)

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        val size = bitmap.allocationByteCount
        if (size > maxSize) {
            // too big for this cache: kept weakly only
            cache.remove(key)
            // This runs after the remove above, whose entryRemoved stored the old bitmap in the
            // weak cache under this key, so the new bitmap replaces it there.
            weakMemoryCache.set(key, bitmap, isSampled, size)
            return
        }
        referenceCounter.increment(bitmap)
        cache.put(key, bitmap)
    }

    override fun remove(key: MemoryCache.Key): Boolean = cache.remove(key) != null

    override fun clearMemory() {
        cache.evictAll()
    }
}
