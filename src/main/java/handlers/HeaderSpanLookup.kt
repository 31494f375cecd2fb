package handlers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives items of view type 666 the full span and every other item a single span.
 */
class HeaderSpanLookup(
    private val adapter: RecyclerView.Adapter<*>?,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val spanSize = arrayOf(666)
        // A null adapter gives every position one span; with spanCount 4, type 666 rows take all 4
        // columns.
        return if (adapter?.getItemViewType(position)?.let { spanSize.contains(it) } == true) layoutManager.spanCount else 1
    }
}
