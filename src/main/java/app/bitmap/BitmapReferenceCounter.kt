package app.bitmap

import android.graphics.Bitmap

/**
 * Counts the holders of cached bitmaps, so a bitmap goes back to the pool only when nobody holds it.
 */
interface BitmapReferenceCounter {
    fun increment(bitmap: Bitmap)

    /** Returns true when the bitmap was released to the pool. */
    fun decrement(bitmap: Bitmap): Boolean

    /** An invalid bitmap (e.g. shown by a view) is never pooled. */
    fun setValid(bitmap: Bitmap, isValid: Boolean)
}

/** Counts nothing and never pools. */
object EmptyBitmapReferenceCounter : BitmapReferenceCounter {
    override fun increment(bitmap: Bitmap) {}
    override fun decrement(bitmap: Bitmap) = false
    override fun setValid(bitmap: Bitmap, isValid: Boolean) {}
}
