/*
 * Receives the start, failure and success of a drawable load; every drawable argument may be null.
 */
package app.target

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(errorDrawable: Drawable?)
    fun onResourceReady(resource: Drawable?)
}
