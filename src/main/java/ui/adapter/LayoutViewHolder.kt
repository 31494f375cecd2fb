/*
 * A RecyclerView holder whose item view is inflated from the given layout resource. Inflation uses
 * parent's layout params but does not attach the view, since RecyclerView attaches item views
 * itself.
 */
package ui.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class LayoutViewHolder(@LayoutRes resId: Int, parent: ViewGroup): RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(resId, parent, false)
) {

    private val viewHolderTag = SparseArray<Any>()
}
