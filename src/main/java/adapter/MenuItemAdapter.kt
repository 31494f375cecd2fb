package adapter

import android.content.Context
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.binding.main.ItemVipEquityBinding
import app.res.LayoutRes
import com.calsavia.model_core.model.MenuItem
import ui.adapter.LayoutViewHolder

/**
 * The benefit tiles of the VIP upgrade dialog: each MenuItem shows its icon (res) over its title.
 */
class MenuItemAdapter : BaseListAdapter<MenuItem, LayoutViewHolder>() {

    override fun convert(holder: LayoutViewHolder, position: Int, item: MenuItem?) {
        ItemVipEquityBinding.bind(holder.itemView).apply {
            icon.setImageResource(item?.res ?: 0)
            titleText.text = item?.title
        }
    }

    override fun onCreateItemViewHolder(context: Context, parent: ViewGroup): LayoutViewHolder {
        return LayoutViewHolder(LayoutRes.item_vip_equity, parent)
    }
}
