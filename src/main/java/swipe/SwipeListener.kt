/*
 * Callback contract for a swipe on a BindingAdapter list; it gets the list, the adapter, a
 * possibly null holder and a position.
 */
package swipe

import com.drake.brv.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

interface SwipeListener {
    fun onSwiped(recyclerView: RecyclerView, adapter: BindingAdapter, viewHolder: BindingAdapter.BindingViewHolder?,
                 position: Int)
}
