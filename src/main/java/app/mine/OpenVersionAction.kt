package app.mine

import android.content.Intent
import android.view.View
import com.calsavia.blj.user.mine.SettingActivity
import com.calsavia.blj.user.version.VersionActivity

/**
 * Opens the version page (version text, history and update check).
 */
internal class OpenVersionAction(
   private val activity: SettingActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.startActivity(Intent(activity, VersionActivity::class.java))
    }
}
