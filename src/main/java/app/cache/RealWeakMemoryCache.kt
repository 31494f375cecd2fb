/*
 * Maps keys to weak references under this object's lock, so a bitmap stays findable by key until
 * it is collected. A cleared entry stays in the map until get meets it or the map is cleared.
 */
package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/**
 * Weak references by key; cleared entries are dropped when met.
 */
class RealWeakMemoryCache : WeakMemoryCache {
    private val cache = HashMap<MemoryCache.Key, WeakReference<Bitmap>>()

    @Synchronized
    override fun get(key: MemoryCache.Key): Bitmap? {
        val bitmap = cache[key]?.get()
        if (bitmap == null) cache.remove(key)
        return bitmap
    }

    @Synchronized
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {
        cache[key] = WeakReference(bitmap)
    }

    @Synchronized
    override fun remove(key: MemoryCache.Key): Boolean = cache.remove(key) != null

    @Synchronized
    override fun remove(bitmap: Bitmap): Boolean {
        // filterValues builds a separate map, so removing from cache below doesn't disturb the
        // scan; === matches only this exact object.
        val keys = cache.filterValues { it.get() === bitmap }.keys
        keys.forEach { cache.remove(it) }
        return keys.isNotEmpty()
    }

    @Synchronized
    override fun clearMemory() {
        cache.clear()
    }
}
