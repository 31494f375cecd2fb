/*
 * Keeps a count and a validity flag for each bitmap in a WeakHashMap, so an entry goes away once
 * its bitmap is unreachable elsewhere. All three methods synchronize on the instance.
 */
package app.bitmap

import android.graphics.Bitmap
import app.cache.WeakMemoryCache
import coil.bitmap.BitmapPool
import java.util.WeakHashMap

/**
 * Reference counts by bitmap identity; at zero a valid bitmap leaves the weak cache and goes back
 * to the pool for reuse.
 */
class RealBitmapReferenceCounter(
    private val weakMemoryCache: WeakMemoryCache,
    private val bitmapPool: BitmapPool
) : BitmapReferenceCounter {

    private class Value(var count: Int = 0, var isValid: Boolean = true)

    private val values = WeakHashMap<Bitmap, Value>()

    @Synchronized
    override fun increment(bitmap: Bitmap) {
        values.getOrPut(bitmap) { Value() }.count++
    }

    @Synchronized
    override fun decrement(bitmap: Bitmap): Boolean {
        // A bitmap that was never counted or marked gets false and is left alone.
        val value = values[bitmap] ?: return false
        value.count--
        if (value.count <= 0 && value.isValid) {
            values.remove(bitmap)
            weakMemoryCache.remove(bitmap)
            bitmapPool.put(bitmap)
            return true
        }
        return false
    }

    @Synchronized
    override fun setValid(bitmap: Bitmap, isValid: Boolean) {
        if (isValid) {
            // Marking valid only changes an existing entry, while marking invalid creates one so
            // the flag holds before any increment.
            values[bitmap]?.isValid = true
        } else {
            values.getOrPut(bitmap) { Value() }.isValid = false
        }
    }
}
