package coil.transform

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import coil.size.Size

/**
 * A transformation of a [Bitmap].
 */
interface Transformation {

    /**
     * Some unique ID that can be used as a cache key.
     *
     * For example, this should include your [Transformation]'s class name, as well as the transformation's
     * properties (e.g. radius).
     */
    fun cacheKey(): String

    /** The name coil 1.4's loader asks for the cache key under (this copy shadows the library's interface). */
    fun key(): String = cacheKey()

    /**
     * Transform the given [input].
     *
     * Implementations should return the transformed [Bitmap].
     *
     * @param pool A pool that can be used to retrieve reusable [Bitmap]s.
     * @param input The input [Bitmap] to transform.
     * @param size The resolved size of the output.
     */
    suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap
}
