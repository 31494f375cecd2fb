package utils

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Pads the view by the display cutout (notch) insets, so its content stays out of the cutout.
 */
@RequiresApi(Build.VERSION_CODES.P)
fun View.padWithDisplayCutout() {
    fun applyCutout(cutout: android.view.DisplayCutout) = setPadding(
        cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom
    )
    rootWindowInsets?.displayCutout?.let { applyCutout(it) }
    setOnApplyWindowInsetsListener { _, insets ->
        insets.displayCutout?.let { applyCutout(it) }
        insets
    }
}
