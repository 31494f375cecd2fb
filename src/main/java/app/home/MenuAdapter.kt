/*
 * Binds menu rows with a title, an icon resource and an optional lock icon. Both lock branches and
 * the start margin are picked through AppContextHolder.choose. The start margin picks between
 * SixteenDpProvider and ZeroDpProvider by position, and the end margin depends on whether the lock
 * is shown.
 */
package app.home

import android.content.Context
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.dimen.DimenUtil
import app.context.AppContextHolder
import app.context.AppContextHolder.inst
import app.ext.setMargins
import app.ui.binding.ListMenuBinding
import com.calsavia.model_core.model.MenuItem
import ui.adapter.LayoutViewHolder

class MenuAdapter : BaseListAdapter<MenuItem, LayoutViewHolder>() {
    // Only the first item gets a leading margin.
    private fun itemStartMargin(position: Int): Int =
        AppContextHolder.choose(position == 0, SixteenDpProvider, ZeroDpProvider)

    override fun convert(holder: LayoutViewHolder, position: Int, item: MenuItem?) {
        ListMenuBinding.bind(holder.itemView).apply {
            tvTitle.setText(item?.title)
            // Shown-lock branch: it has a smaller end margin (18 against 28 in lockGone) and the
            // same start margin.
            val lockVisible: () -> Unit = {
                AppContextHolder.visible(ivLock)
                holder.itemView.setMargins(
                    itemStartMargin(position),
                    0,
                    DimenUtil.applyDimension(inst, 1, 18f).toInt(),
                    0,
                )
            }
            val lockGone: () -> Unit = {
                AppContextHolder.gone(ivLock)
                holder.itemView.setMargins(
                    itemStartMargin(position),
                    0,
                    DimenUtil.applyDimension(inst, 1, 28f).toInt(),
                    0,
                )
            }
            // A null item, or one whose isLock is null or false, takes the lockGone branch.
            AppContextHolder.choose(item?.isLock == true, lockVisible, lockGone)
            // A null item or a null res falls back to resource id 0.
            iv.setImageResource(item?.res ?: 0)
        }
    }

    override fun onCreateItemViewHolder(context: Context, parent: ViewGroup): LayoutViewHolder {
        return LayoutViewHolder(R.layout.item_list_menu, parent)
    }
}
