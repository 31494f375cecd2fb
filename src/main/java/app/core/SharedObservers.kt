package app.core

import androidx.lifecycle.Observer
import app.state.UiState
import app.util.LogUtil

/**
 * Observers shared by pages that only need to see a view model's results (the developer page).
 */
object SharedObservers {
    /** Logs each logout/upload result. */
    val editMomentObserver = Observer<UiState> { LogUtil.d("ST--->页面状态", it) }
}
