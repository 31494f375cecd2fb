/*
 * Maps each combined paging load state onto the list and empty views. A finished refresh with no
 * items shows the empty view, and a failed refresh shows a toast. A finished refresh also
 * re-enables the list and turns off the filter loading state.
 */
package handlers

import app.util.LogUtil
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import app.toast.ToastUtils

/**
 * Switches between the list and the empty view according to the paging load state.
 */
class LoadStateHandler(
    private val components: IndexChildComponents
) : (CombinedLoadStates) -> Unit {
    override fun invoke(combinedLoadStates: CombinedLoadStates) {
        // For example, a NotLoading refresh with append at its end and 0 items shows layoutEmpty;
        // with 3 items, or while still loading, the list is shown instead.
        if (combinedLoadStates.source.refresh is LoadState.NotLoading
            && combinedLoadStates.append.endOfPaginationReached
            && components.adapter.itemCount < 1
        ) {
            components.binding.recy.visibility = View.GONE
            components.binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            components.binding.recy.visibility = View.VISIBLE
            components.binding.layoutEmpty.visibility = View.GONE
        }

        if (combinedLoadStates.source.refresh is LoadState.Error) {
            components.binding.layoutEmpty.visibility = View.GONE
            ToastUtils.show("加载出错")
        }

        if (combinedLoadStates.source.refresh is LoadState.NotLoading) {
            LogUtil.d("ST--->停止加载", "yy")
            if (components.refreshPending) {
                // Posting with zero delay puts the scroll on the view's message queue, so it runs
                // after this callback returns rather than inside it.
                components.binding.recy.postDelayed({
                    components.binding.recy.scrollToPosition(0)
                }, 0L)
            }
            if (components.adapter.itemCount > 0) {
                components.binding.recy.visibility = View.VISIBLE
                components.binding.layoutEmpty.visibility = View.GONE
            }
            components.binding.recy.isEnabled = true
            components.filterLoading(false)
        }
    }
}
