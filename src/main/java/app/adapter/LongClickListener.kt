package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Long-click listener set by [BaseListAdapter] on a holder's child view: calls the listener
 * registered for that view's id with the holder's current position; false when none is set.
 */
class LongClickListener<T>(
    private val holder: ViewHolder,
    private val adapter: BaseListAdapter<T, *>,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return adapter.childLongClickListeners.get(v.id)?.invoke(adapter, v, holder.layoutPosition) ?: false
    }
}
