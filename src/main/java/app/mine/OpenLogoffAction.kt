package app.mine

import android.content.Intent
import android.view.View
import com.calsavia.blj.user.logoff.LogoffActivity
import com.calsavia.blj.user.mine.SettingActivity

/**
 * Opens the log-off (delete account) page, which starts with the identity check.
 */
internal class OpenLogoffAction(
   private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.startActivity(Intent(activity, LogoffActivity::class.java))
    }
}
