/*
 * Shows filter groups, each with a flow of selectable labels. A tap on a label flips its isSelect
 * flag, lays the flow out again, and passes the group position and that group's count of selected
 * labels through an ItemSelectionBridge to onSelectionChanged. getSelectedSummary gathers the ids
 * of every selected label in all groups.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseDataAdapter
import app.resources.LayoutRes
import app.ui.binding.FilterRightBigSortItemBinding
import com.calsavia.model_core.model.IndexFilterItem
import homeui.FilterGroupViewHolder

class IndexFilterRightAdapter : BaseDataAdapter<IndexFilterItem>() {
    /**
     * Receives the group's position and the number of its labels now selected, not a change in
     * count.
     */
    var onSelectionChanged: ((Int, Int) -> Unit)? = null

    /**
     * Groups and their labels are walked in list order, so ids keep display order. For example,
     * labels 3 and 7 picked give "3,7".
     */
    fun getSelectedSummary(): String {
        val list = mutableListOf<String>()
        mListData.forEach { item ->
            val groups = (item as IndexFilterItem).children
            groups.forEach { group ->
                if (group.isSelect) list.add(group.id.toString())
            }
        }
        return list.map { it }.joinToString(",") { n -> n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterRightBigSortItemBinding.bind(LayoutInflater.from(parent.context).inflate(LayoutRes.item_filter_right_big_sort, parent, false))
        val holder = FilterGroupViewHolder(binding, this)
        // One bridge is made per holder and bound to this adapter. It reads onSelectionChanged on
        // each tap, so a callback set later is still used.
        val listener = ItemSelectionBridge(this)
        holder.binding.flowLayout.setOnItemClickListener { _, index, _ ->
            // A tap picks or drops the label; the group's tab is told how many it has picked.
            val children = (mListData[holder.bindingAdapterPosition] as IndexFilterItem).children
            children[index].isSelect = !children[index].isSelect
            // Only the flow layout is asked to lay out again; no notifyItemChanged is sent for the
            // row.
            holder.binding.flowLayout.requestLayout()
            listener.onItemMoved(holder.bindingAdapterPosition, children.count { it.isSelect })
        }
        return holder
    }
}
