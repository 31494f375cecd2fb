package app.ext

import android.view.View
import android.view.ViewGroup

/**
 * Sets the four margins of a view whose layout params carry margins; others are left as they are.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.setMargins(left, top, right, bottom)
    layoutParams = lp
}
