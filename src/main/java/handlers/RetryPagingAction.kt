package handlers

import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents

/**
 * Retries the failed page load of the list adapter.
 */
class RetryPagingAction(
    private val components: IndexChildComponents
) : () -> Unit {
    override fun invoke() {
        // Only loads whose last attempt failed are retried; otherwise nothing happens.
        components.adapter.retry()
    }
}
