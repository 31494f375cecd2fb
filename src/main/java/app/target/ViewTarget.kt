/*
 * A Target for a View subtype that adds clear(), with T covariant.
 */
package app.target

import android.view.View

interface ViewTarget<out T : View> : Target<T> {
    fun clear()
}
