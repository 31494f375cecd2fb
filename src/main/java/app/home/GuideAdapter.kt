/*
 * Shows a fixed set of four guide images in a list. It wraps a GuideImgBinding in
 * ShopBannerViewHolder and reports taps through onGuideClick with the tapped position.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources2.ImageRes
import app.ui.binding.GuideImgBinding
import click.onClick
import homeui.ShopBannerViewHolder

class GuideAdapter(
    private val onGuideClick: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order here is the display order, and it fixes the item count at four.
     */
    val guideImages = arrayListOf<Int>().apply {
        add(ImageRes.guide_sb_1)
        add(ImageRes.guide_sb_2)
        add(ImageRes.guide_sb_3)
        add(ImageRes.guide_sb_4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShopBannerViewHolder(
            GuideImgBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.item_index_guide_img, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerViewHolder = holder as ShopBannerViewHolder
        val guideImage = guideImages[position]

        bannerViewHolder.binding.apply {
            // The image is set as a background resource. The click handler captures the position
            // passed to this bind.
            image.setBackgroundResource(guideImage)
            root.onClick {
                onGuideClick?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return guideImages.size
    }
}
