/*
 * On click, starts the app-environment screen from the settings activity with an explicit Intent.
 */
package app.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calsavia.blj.user.appenvironment.AppEnvironmentActivity
import com.calsavia.blj.user.mine.SettingActivity

internal class OpenEnvironmentClick(
   private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            val intent = Intent(activity, AppEnvironmentActivity::class.java)
            // an Intent is never an Activity, so the flag is always added
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // startActivity resolves to the settings activity's own method through the run
            // receiver, so the launch comes from that activity.
            startActivity(intent)
        }
    }
}
