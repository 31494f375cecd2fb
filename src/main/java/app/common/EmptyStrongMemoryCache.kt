/*
 * Stores nothing: set discards the bitmap, get always returns null, both sizes read 0 and remove
 * always reports false.
 */
package app.common

import android.graphics.Bitmap
import app.cache.StrongMemoryCache
import coil.memory.MemoryCache

/** A strong cache that keeps nothing. */
val emptyStrongMemoryCache: StrongMemoryCache = object : StrongMemoryCache {
    override val size: Int get() = 0
    override val maxSize: Int get() = 0
    override fun get(key: MemoryCache.Key): Bitmap? = null
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {}
    override fun remove(key: MemoryCache.Key) = false
    override fun clearMemory() {}
}
