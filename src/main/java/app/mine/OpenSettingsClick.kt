package app.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calsavia.blj.user.mine.SettingActivity

/**
 * Starts SettingActivity from the fragment's context. requireContext throws IllegalStateException
 * when the fragment is not attached.
 */
internal class OpenSettingsClick(
   private val fragment: MineFragment
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.requireContext().run {
            val intent = Intent(this, SettingActivity::class.java)
            // an Intent is never an Activity, so the flag is always added
            if ((intent as Any) !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }
}
