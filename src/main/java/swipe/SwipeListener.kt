package swipe

import adapters.ItemAdapter
import androidx.recyclerview.widget.RecyclerView

interface SwipeListener {
    /**
     * The holder arrives nullable, so implementers must handle null themselves.
     */
    fun onSwiped(recyclerView: RecyclerView, adapter: ItemAdapter, viewHolder: ItemAdapter.ItemHolder?,
                 position: Int)
}
