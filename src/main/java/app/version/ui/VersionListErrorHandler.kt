/*
 * Failure callback that switches the version list screen to its error state.
 */
package app.version.ui

import com.calsavia.blj.user.version.VersionListActivity

class VersionListErrorHandler(private val activity: VersionListActivity) : (Exception) -> Unit {
  override fun invoke(e: Exception) {
    activity.showError()
  }
}
