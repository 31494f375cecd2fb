/*
 * Base for home list row holders; each subclass fills its own views from a HomeChildListRow in
 * bind.
 */
package homeui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.model_core.model.HomeChildListRow

abstract class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(row: HomeChildListRow)
}
