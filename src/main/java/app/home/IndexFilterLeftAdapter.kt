/*
 * Lists filter tabs and tracks one selected tab. A tap only reports the tapped position through
 * onItemSelected. The owner must call selectPosition to move the highlight, which clears the old
 * item's flag, sets the new one and refreshes both rows.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseDataAdapter
import com.calsavia.model_core.model.IndexFilterItem
import homeui.FilterTabViewHolder

class IndexFilterLeftAdapter : BaseDataAdapter<IndexFilterItem>() {
    /**
     * Starts at 0 without setting that item's flag. selectPosition indexes mListData with both
     * this value and its argument, so the list must hold those positions before the first call.
     */
    var selectedPosition = 0

    /** called with the position of a tapped tab */
    var onItemSelected: ((Int) -> Unit)? = null

    fun selectPosition(position: Int) {
        mListData[selectedPosition].isSelected = false
        notifyItemChanged(selectedPosition)
        mListData[position].isSelected = true
        notifyItemChanged(position)
        selectedPosition = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_index_filter_left, parent, false)
        val holder = FilterTabViewHolder(v, this)
        // The position is read at tap time, so it follows moves in the list. It is
        // RecyclerView.NO_POSITION (-1) while the holder is not bound to this adapter.
        v.setOnClickListener { onItemSelected?.invoke(holder.bindingAdapterPosition) }
        return holder
    }
}
