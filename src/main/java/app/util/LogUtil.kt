package app.util

import android.util.Log

/**
 * The app's log helper: writes msg (any value, shown with toString) at debug level under tag.
 */
object LogUtil {

    @JvmStatic
    fun d(tag: Any?, msg: Any?) {
        Log.d(tag.toString(), msg.toString())
    }
}
