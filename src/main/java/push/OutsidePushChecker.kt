package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Tells whether the app may show notifications outside the app (JS getOutsidePush).
 */
class OutsidePushChecker(private val context: Context) {
    fun check(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
