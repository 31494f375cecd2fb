package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a [BaseDataAdapter] row; [bind] gets the row's item.
 */
abstract class BaseListViewHolder(view: View, val adapter: BaseDataAdapter<*>) :
    RecyclerView.ViewHolder(view) {

    abstract fun bind(data: Any)
}
