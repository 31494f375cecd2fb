/*
 * Click handler that starts a manual update check: it shows the loading dialog, waits one second,
 * then reloads the init data.
 */
package app.version.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.user.version.VersionActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckUpdateClickAction(private val activity: VersionActivity) : (View) -> Unit {
  override fun invoke(view: View) {
    activity.lifecycleScope.launch {
      // Set before loading so the result and error handlers treat this check as manual.
      activity.checking = true
      activity.loadingDialog.show()
      delay(1000)
      activity.viewModel.loadInit()
    }
  }
}
