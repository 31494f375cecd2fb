/*
 * Ignores the tab position and asks the main view model to refresh.
 */
package app.main

import com.calsavia.blj.main.BljMainActivity

class TabRefreshLambda(
    private val activity: BljMainActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.viewModel.refresh()
    }
}
