package tasks

import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents

/**
 * Shows or hides the filter loading view of one child list.
 */
class FilterLoadingRunnable(private val loading: Boolean, private val components: IndexChildComponents) : Runnable {
    override fun run() {
        components.filterLoading(loading)
    }
}
