/*
 * Failure callback that switches the version detail screen to its error state.
 */
package app.version.ui

import com.calsavia.blj.user.version.VersionDecActivity

class VersionDecErrorHandler(private val activity: VersionDecActivity) : (Exception) -> Unit {
  override fun invoke(e: Exception) {
    activity.showError()
  }
}
