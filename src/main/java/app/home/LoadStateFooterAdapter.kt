/*
 * Supplies the paging footer row that shows loading progress, a retry button on error, or an
 * end-of-list block. Paging calls displayLoadStateAsItem to decide whether the row exists and
 * onBindViewHolder to toggle its three views from the current LoadState.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.LayoutRes
import app.resources.ViewIds

class LoadStateFooterAdapter(
    @JvmField val onRetry: () -> Unit
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    /**
     * Paging's default shows the footer only for Loading and Error. This version also keeps the
     * row when loading has stopped because the end was reached.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        (holder as FooterViewHolder).apply {
            progressBar.isVisible = loadState is LoadState.Loading
            retryButton.isVisible = loadState is LoadState.Error
            layoutBottom.isVisible = loadState.endOfPaginationReached
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.footer_item, parent, false)
        return FooterViewHolder(view).apply {
            // In a staggered grid the footer is made full span, so it stretches across all columns
            // instead of taking one cell.
            if (view.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
            retryButton.setOnClickListener {
                onRetry()
            }
        }
    }

    /**
     * Returns one fixed type for every state, so a single holder is reused and rebound as the
     * state changes.
     */
    override fun getStateViewType(loadState: LoadState): Int = 666

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = itemView.findViewById(ViewIds.progress_bar)
        val retryButton: TextView = itemView.findViewById(ViewIds.retry_button)
        val layoutBottom: LinearLayout = itemView.findViewById(ViewIds.layoutBottom)
    }
}
