/*
 * Draws the input into a pooled bitmap of the same size through a zero-saturation color filter,
 * giving a grayscale copy. Every instance is equal to every other and shares the class-name cache
 * key, since the transform has no parameters.
 */
package coil.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import app.util.BitmapUtil
import coil.bitmap.BitmapPool
import coil.size.Size

/**
 * A [Transformation] that converts an image to grayscale.
 */
class GrayscaleTransformation : Transformation {

    override fun cacheKey(): String = GrayscaleTransformation::class.java.name

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            .apply { colorFilter = grayscaleFilter }

        // The input is drawn unscaled at the origin, so the size argument is ignored and the
        // output matches the input's dimensions.
        val output = pool.get(
            width = input.width,
            height = input.height,
            config = BitmapUtil.getSafeConfig(input),
        )
        Canvas(output).drawBitmap(input, 0f, 0f, paint)
        return output
    }

    override fun equals(other: Any?) = other is GrayscaleTransformation

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "GrayscaleTransformation()"

    companion object {
        @Deprecated("")
        val grayscaleFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
}
