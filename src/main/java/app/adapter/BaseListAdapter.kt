/*
 * A generic RecyclerView adapter that holds a replaceable item list, attaches registered click and
 * long-click listeners to each new row, and leaves row creation and binding to subclasses through
 * onCreateItemViewHolder and convert. Binding casts holders to VH, so onCreateItemViewHolder must
 * return VH instances. Listeners are read only when a holder is created, so they must be
 * registered before the RecyclerView builds its rows; later registrations do not reach existing
 * holders. Every position reports view type 0, and the internal footer type is handled only where
 * a holder of that type is created or attached.
 */
package app.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ui.adapter.FrameViewHolder

/**
 * Base list adapter with item and child view click listeners.
 */
abstract class BaseListAdapter<T, VH : ViewHolder> : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Holders of the footer type get an empty full-size FrameLayout and are never passed to
     * convert.
     */
    companion object {
        // ⚠️ Make sure it's unique with child view type
        internal const val VIEW_TYPE_InternalBaseFooter = 0x10000555
    }

    /**
     * Item list data,
     * Use [getItem] to get item data safely
     */
    var items: List<T> = emptyList()

    private fun ensureItems(list: List<T> = items): Boolean {
        return false
    }

    /**
     * Get item by position, returns null when out of bound.
     */
    fun getItem(position: Int): T? {
        return items.getOrNull(position)
    }

    fun setList(list: List<T>?) {
        // Lists are compared by reference, so passing the same instance after changing its
        // contents returns early and shows no update. A null list becomes an empty list.
        if (list === items) return
        val newItems = list ?: emptyList()
        ensureItems()
        items = newItems
        notifyDataSetChanged()
    }

    /**
     * @return item count
     */
    override fun getItemCount(): Int {
        ensureItems()
        return items.size
    }

    /**
     * Ids are positions, so after setList the same id can name a different item.
     */
    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    final override fun getItemViewType(position: Int): Int {
        ensureItems()
        return 0
    }

    abstract fun onCreateItemViewHolder(context: Context, parent: ViewGroup): ViewHolder

    /**
     * return true if [header] is the internal view type
     */
    fun isHeaderViewType(header: Int): Boolean {
        return header == VIEW_TYPE_InternalBaseFooter
    }

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        if (viewType == VIEW_TYPE_InternalBaseFooter) {
            val root = FrameLayout(parent.context)
            // -1 is MATCH_PARENT for both width and height.
            root.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return FrameViewHolder(root)
        }
        val context = parent.context
        val holder = onCreateItemViewHolder(context, parent)
        // 0 表示条目点击，1 表示子 View 点击
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(ClickListener(holder, this, 0))
        }
        // Only child ids found in this row's view get a listener; a missing id is skipped by the
        // safe call.
        for (i in 0 until childClickListeners.size()) {
            val idViewRes = childClickListeners.keyAt(i)
            holder.itemView.findViewById<View>(idViewRes)?.setOnClickListener(
                ClickListener(
                    holder,
                    this, 1,
                ),
            )
        }
        for (i in 0 until childLongClickListeners.size()) {
            val idViewRes = childLongClickListeners.keyAt(i)
            holder.itemView.findViewById<View>(idViewRes)?.setOnLongClickListener(
                LongClickListener(
                    holder,
                    this,
                ),
            )
        }
        return holder
    }

    final override fun onViewRecycled(holder: ViewHolder) {}

    final override fun onViewAttachedToWindow(holder: ViewHolder) {
        // The holder's layout position is used to look up its view type, and rows of the footer
        // type take the full width in a staggered grid.
        val itemViewType = holder.layoutPosition
        if (isHeaderViewType(getItemViewType(itemViewType))) {
            holder.itemView.apply {
                val lp = layoutParams
                if (lp is StaggeredGridLayoutManager.LayoutParams) {
                    lp.isFullSpan = true // full span
                }
            }
        }
    }

    var itemClickListener: ((adapter: BaseListAdapter<T, *>, view: View, position: Int) -> Unit)? =
        null
    internal val childClickListeners =
        SparseArray<(adapter: BaseListAdapter<T, *>, view: View, position: Int) -> Unit>(3)
    internal val childLongClickListeners =
        SparseArray<(adapter: BaseListAdapter<T, *>, view: View, position: Int) -> Boolean>(3)

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {}

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {}

    abstract fun convert(holder: VH, position: Int, item: T?)

    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is FrameViewHolder) return
        // An out-of-range position gives a null item, so convert must accept null.
        convert(holder as VH, position, getItem(position))
    }

    final override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is FrameViewHolder) return
        if (payloads.isEmpty()) {
            convert(holder as VH, position, getItem(position))
        } else {
            // payload
            convert(holder as VH, position, getItem(position))
        }
    }
}
