/*
 * Logs the user out through the resumed activity. If there is none, it uses the most recently
 * tracked activity that still exists, and it does nothing if no such activity remains.
 */
package app.net.request

import app.account.UserSession
import app.activity.ActivityStackTracker

class TokenExpiredCheck {
    suspend fun execute() {
        val activity =
            ActivityStackTracker.resumedActivity?.get() ?: ActivityStackTracker.activityRefs.size.let {
                // Walks backward from the last reference and skips references whose activity is
                // gone.
                var index = it - 1
                while (index >= 0) {
                    val ref = ActivityStackTracker.activityRefs.toList()[index].get()
                    if (ref != null) {
                        return@let ref
                    }
                    index--
                }
                null
            }

        if (activity != null) {
            UserSession.logout(activity)
        }
    }
}
