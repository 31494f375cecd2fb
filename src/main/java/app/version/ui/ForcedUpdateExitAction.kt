package app.version.ui

import app.activity.ActivityStackTracker
import com.calsavia.blj.user.version.VersionActivity
import com.calsavia.model_core.model.InitResponse

/**
 * Cancel handler for the update dialog. When the update is forced, it closes every tracked
 * activity and then this one.
 */
class ForcedUpdateExitAction(
  private val response: InitResponse,
  private val activity: VersionActivity,
) : () -> Unit {
  override fun invoke() {
    if (response.data.forcedUpdate) {
      ActivityStackTracker.instance.finishAllTasks()
      activity.finish()
    }
  }
}
