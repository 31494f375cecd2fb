/*
 * Binds image thumbnails from a list of image path strings. Each path is loaded from the image
 * base URL with a default background as placeholder, and each cell gets a fixed height from
 * DimenUtil. The last position also shows a tip with the imageCount passed to the constructor and
 * has no margins. Every other cell has an end margin and a hidden tip.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.dimen.DimenUtil
import app.context.AppContextHolder
import app.context.AppContextHolder.inst
import app.ext.setMargins
import app.option.None
import app.option.Some
import app.res.AppConfig
import app.ui.binding.MorningImgBinding
import ui.adapter.LayoutViewHolder

class ImageListAdapter(val layoutMode: Int, val imageCount: Int) : BaseListAdapter<String, LayoutViewHolder>() {
    override fun convert(holder: LayoutViewHolder, position: Int, item: String?) {
        MorningImgBinding.bind(holder.itemView).apply {
            AppContextHolder.loadImage(iv, AppConfig.imgBaseUrl + item, R.drawable.img_default_background)
            if (layoutMode == 0) {
                root.layoutParams.height = DimenUtil.applyDimension(inst, 1, 56f).toInt()
            } else {
                root.layoutParams.height = DimenUtil.applyDimension(inst, 1, 56f).toInt()
            }
            // The last image shows the total count.
            val tipOption = if (position == itemCount - 1) {
                tvTip.visibility = View.VISIBLE
                tvTip.setText("${imageCount}图")
                // The last cell drops the end spacing so it sits flush with the end of the row.
                root.setMargins(0, 0, 0, 0)
                Some(Unit)
            } else {
                None
            }
            // Both outcomes set visibility and margins again because recycled holders keep the
            // state of the position they showed before. A cell that once showed the tip must hide
            // it here.
            when (tipOption) {
                is None -> {
                    root.setMargins(0, 0, DimenUtil.applyDimension(inst, 1, 4f).toInt(), 0)
                    tvTip.visibility = View.GONE
                }
                is Some -> Unit
            }
        }
    }

    override fun onCreateItemViewHolder(context: Context, parent: ViewGroup): LayoutViewHolder {
        return LayoutViewHolder(R.layout.item_morning_img, parent)
    }
}
