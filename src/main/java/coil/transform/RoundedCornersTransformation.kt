/*
 * Draws an image into a pooled bitmap through a rounded-rectangle path, leaving the corners
 * transparent. A PixelSize target is scaled back to input units to give the output size;
 * OriginalSize keeps the input size, and any other Size throws. The input is centered through a
 * clamped shader. The four radii feed the cache key, equals and hashCode, so instances with equal
 * radii are interchangeable.
 */
package coil.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.Px
import app.bundle.UnknownSizeException
import app.util.BitmapUtil
import coil.bitmap.BitmapPool
import coil.decode.DecodeUtils
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size
import kotlin.math.roundToInt

/**
 * A [Transformation] that rounds the corners of a [Bitmap].
 */
class RoundedCornersTransformation @JvmOverloads constructor(
    @Px val topLeft: Float = 0f,
    @Px val topRight: Float = 0f,
    @Px val bottomLeft: Float = 0f,
    @Px val bottomRight: Float = 0f,
) : Transformation {

    init {
        // Negative radii fail at construction with IllegalArgumentException.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    override fun cacheKey(): String = "${RoundedCornersTransformation::class.java.name}-" +
        "$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val outputWidth: Int
        val outputHeight: Int
        if (size is PixelSize) {
            // With FILL the multiplier is the larger ratio of target to input per axis. For input
            // 400x200 and target 100x100, that is max(0.25, 0.5) = 0.5. The output becomes
            // 200x200: the target's aspect ratio at the input's scale.
            val inputScale = DecodeUtils.computeSizeMultiplier(input.width, input.height,
                size.width, size.height, Scale.FILL)
            outputWidth = (size.width / inputScale).roundToInt()
            outputHeight = (size.height / inputScale).roundToInt()
        } else if (size is OriginalSize) {
            outputWidth = input.width
            outputHeight = input.height
        } else {
            throw UnknownSizeException()
        }

        val output = pool.get(
            width = outputWidth,
            height = outputHeight,
            config = BitmapUtil.getSafeConfig(input),
        )

        val canvas = Canvas(output)
        // The pooled bitmap may hold earlier pixels; clearing it keeps everything outside the path
        // transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val matrix = Matrix().apply {
            // Centers the input in the output. For input 400x200 and output 200x200, dx = -100 and
            // dy = 0, so 100 px are cut from each side.
            val dx = (outputWidth - input.width) / 2f
            val dy = (outputHeight - input.height) / 2f
            setTranslate(dx, dy)
        }
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        paint.shader = shader

        // addRoundRect expects an x,y radius pair per corner, clockwise from top-left, so
        // bottomRight comes before bottomLeft.
        val radii = floatArrayOf(
            this.topLeft, this.topLeft,
            this.topRight, this.topRight,
            this.bottomRight, this.bottomRight,
            this.bottomLeft, this.bottomLeft,
        )
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)
        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
            topLeft == other.topLeft &&
            topRight == other.topRight &&
            bottomLeft == other.bottomLeft &&
            bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoundedCornersTransformation(" +
            "topLeft=$topLeft, " +
            "topRight=$topRight, " +
            "bottomLeft=$bottomLeft, " +
            "bottomRight=$bottomRight)"
    }
}
