package ext

import android.view.View
import swipe.DebouncedClickListener

/**
 * Click listener that drops repeated taps: after a run, taps within 500 ms are ignored.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(500L, action))
}
