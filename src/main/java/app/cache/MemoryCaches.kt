package app.cache

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** Bitmaps held strongly, up to a byte budget. */
interface StrongMemoryCache {
    val size: Int
    val maxSize: Int
    fun get(key: MemoryCache.Key): Bitmap?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean)
    fun remove(key: MemoryCache.Key): Boolean
    fun clearMemory()
}

/** Bitmaps held weakly: still found while something else keeps them alive. */
interface WeakMemoryCache {
    fun get(key: MemoryCache.Key): Bitmap?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int)
    fun remove(key: MemoryCache.Key): Boolean
    fun remove(bitmap: Bitmap): Boolean
    fun clearMemory()
}
