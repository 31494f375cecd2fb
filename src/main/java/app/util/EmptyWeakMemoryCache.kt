/*
 * Every get misses and every set is dropped; both remove calls return false, so callers are told
 * nothing was removed.
 */
package app.util

import android.graphics.Bitmap
import app.cache.WeakMemoryCache
import coil.memory.MemoryCache

/** A weak cache that keeps nothing. */
val emptyWeakMemoryCache: WeakMemoryCache = object : WeakMemoryCache {
    override fun get(key: MemoryCache.Key): Bitmap? = null
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {}
    override fun remove(key: MemoryCache.Key) = false
    override fun remove(bitmap: Bitmap) = false
    override fun clearMemory() {}
}
