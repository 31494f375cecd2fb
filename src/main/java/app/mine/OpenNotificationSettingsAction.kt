/*
 * Click action that starts NotificationSettingActivity from the settings activity given at
 * construction; the clicked view is not used.
 */
package app.mine

import android.content.Intent
import android.view.View
import com.calsavia.blj.user.mine.SettingActivity
import com.calsavia.blj.user.notification.NotificationSettingActivity

/**
 * Opens the notice switches page.
 */
internal class OpenNotificationSettingsAction(
   private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.startActivity(Intent(activity, NotificationSettingActivity::class.java))
    }
}
