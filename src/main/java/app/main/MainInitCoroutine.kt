package app.main

import com.calsavia.blj.main.BljMainActivity

/**
 * Start of the main screen (the loading state is already up): asks app/init for the tab menus,
 * answered through MainState.
 */
suspend fun MainInitCoroutine(activity: BljMainActivity) {
    activity.viewModel.init()
}
