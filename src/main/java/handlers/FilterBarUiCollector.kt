package handlers

import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import tasks.FilterLoadingRunnable

/**
 * Posts the filter bar state update to the filter bar view.
 */
fun IndexChildComponents.collectFilterBarUi(loading: Boolean) {
    // Posting defers the update to the view's message queue, after the current work finishes.
    binding.layoutFilter.post(FilterLoadingRunnable(loading, this))
}
