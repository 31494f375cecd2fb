/*
 * List adapter that shows only each PoiItem's name in the title of a linear_item row, with empty
 * text for a null item.
 */
package app.mapnav

import android.content.Context
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.binding.LinearItemBinding
import com.calsavia.blj.R
import ui.adapter.LayoutViewHolder

internal class SimpleNameAdapter : BaseListAdapter<PoiItem, LayoutViewHolder>() {
    override fun convert(holder: LayoutViewHolder, position: Int, item: PoiItem?) {
        val binding = LinearItemBinding.bind(holder.itemView)
        binding.titleText.text = item?.name ?: ""
    }

    /**
     * Each row inflates R.layout.linear_item, the layout whose binding convert reads.
     */
    override fun onCreateItemViewHolder(context: Context, parent: ViewGroup) =
        LayoutViewHolder(R.layout.linear_item, parent)
}
