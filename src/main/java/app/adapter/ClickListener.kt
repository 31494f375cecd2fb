package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Click listener set by [BaseListAdapter] on a holder: kind 0 reports an item click to the
 * adapter's itemClickListener, kind 1 a child view click to the listener registered for that
 * view's id. Both get the holder's current position.
 */
class ClickListener<T>(
    private val holder: ViewHolder,
    private val adapter: BaseListAdapter<T, *>,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.layoutPosition
        if (kind == 0) {
            adapter.itemClickListener?.invoke(adapter, v, position)
        } else {
            adapter.childClickListeners.get(v.id)?.invoke(adapter, v, position)
        }
    }
}
