/*
 * List adapter that fills each constraint_item row from a PoiItem and hands row clicks to a
 * PoiItemClickListener built with this adapter, the row position and the item.
 */
package app.mapnav

import android.content.Context
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.binding.ConstraintItemBinding
import app.ui.ClickCallback
import com.calsavia.blj.R
import ui.adapter.LayoutViewHolder

internal class PlaceAdapter : BaseListAdapter<PoiItem, LayoutViewHolder>() {
    /**
     * Set from outside; PoiItemClickListener receives this adapter and can reach it.
     */
    var onItemClick: ClickCallback<PoiItem>? = null

    /**
     * A null item shows empty text and the unselected icon.
     */
    override fun convert(holder: LayoutViewHolder, position: Int, item: PoiItem?) {
        val binding = ConstraintItemBinding.bind(holder.itemView)
        binding.subtitleText.text = item?.name ?: ""
        binding.titleText.text = item?.address ?: ""
        if (item?.isSelect == true) {
            // Only isSelect == true picks the selected drawable, so false and null both use the
            // color resource.
            binding.iconImage.setImageResource(R.drawable.ic_select_normal)
        } else {
            binding.iconImage.setImageResource(R.color.ic_stop_normal)
        }
        // A new listener is built on every bind, so it holds the position from this bind.
        holder.itemView.setOnClickListener(PoiItemClickListener(this, position, item))
    }

    override fun onCreateItemViewHolder(context: Context, parent: ViewGroup) =
        LayoutViewHolder(R.layout.constraint_item, parent)
}
