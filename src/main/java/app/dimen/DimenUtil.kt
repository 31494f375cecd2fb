package app.dimen

import android.content.Context
import android.util.TypedValue
import app.context.AppContextHolder

/**
 * The app's dimension helper: converts a value in a TypedValue unit (1 = dp) to pixels with the
 * context's display metrics.
 */
object DimenUtil {

    @JvmStatic
    fun applyDimension(context: Context, unit: Int, value: Float): Float {
        return TypedValue.applyDimension(unit, value, context.resources.displayMetrics)
    }

    /** dp to whole pixels (truncated) with the application context. */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return applyDimension(AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, dp.toFloat()).toInt()
    }

    /** dp to pixels with the application context, not rounded. */
    @JvmStatic
    fun dpToPxFloat(dp: Int): Float {
        return applyDimension(AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, dp.toFloat())
    }
}

/** This many dp in whole pixels. */
val Int.dp: Int
    get() = DimenUtil.dpToPx(this)

fun Int.dpToPx(): Int = DimenUtil.dpToPx(this)

fun Int.dpToPxFloat(): Float = DimenUtil.dpToPxFloat(this)
