/*
 * Click handler that opens the version list screen from the version activity, adding the new-task
 * flag before starting it.
 */
package app.version.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.calsavia.blj.user.version.VersionActivity
import com.calsavia.blj.user.version.VersionListActivity

internal class OpenVersionListAction(private val activity: VersionActivity) : (View) -> Unit {
  override fun invoke(view: View) {
    // The activity is used as a plain Context for the start call; the Intent itself names the
    // activity as its origin.
    val context: Context = activity
    val intent = Intent(activity, VersionListActivity::class.java)
    // An Intent is never an Activity, so the flag is always added
    if ((intent as Any) !is Activity) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // The list screen is started with no extras attached.
    context.startActivity(intent)
  }
}
