/*
 * Cancel action for the update dialog: only when the update is forced, it closes every tracked
 * activity and then this one.
 */
package app.version.ui

import app.activity.ActivityStackTracker
import android.app.Activity
import com.calsavia.model_core.model.InitData

class ForcedUpdateExitAction(
  private val data: InitData,
  private val activity: Activity,
) : () -> Unit {
  override fun invoke() {
    if (data.forcedUpdate) {
      ActivityStackTracker.finishAllTasks()
      activity.finish()
    }
  }
}
