package handlers

import com.calsavia.blj.index.pager.uicomponents.IndexComponents

/**
 * Refreshes the child components once; later calls do nothing.
 */
class ComponentsRefreshAction(
    private val components: IndexComponents
) : () -> Unit {
    override fun invoke() {
        if (!components.refreshed) {
            // The flag is set only after refresh returns, so a refresh that throws leaves it
            // retryable.
            components.childComponents.adapterOwner.refresh()
            components.refreshed = true
        }
    }
}
