/*
 * Shows a list of shop banners in a RecyclerView. Each row inflates the banner layout, loads the
 * image for its banner, and passes taps to an optional callback.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.res.AppConfig
import app.ui.binding.PagerIndexBannerBinding
import com.calsavia.model_core.model.ShopBannerData

class BannerAdapter2(val banners: List<ShopBannerData>) :
    RecyclerView.Adapter<BannerAdapter2.BannerViewHolder>() {

    /**
     * The click lambda reads this property only when a tap happens, so a callback set after
     * binding still takes effect. While it is null, taps do nothing.
     */
    var onBannerClick: ((ShopBannerData) -> Unit)? = null

    inner class BannerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = PagerIndexBannerBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pager_index_banner, parent, false)
        return BannerViewHolder(v)
    }

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val banner = banners[position]
        holder.binding.root.setOnClickListener { onBannerClick?.invoke(banner) }
        // The URL is AppConfig.imgBaseUrl followed directly by bannerUrl, with no separator added,
        // so bannerUrl has to be a path relative to that base.
        ImageLoader.Holder.INSTANCE.loadImage(AppConfig.imgBaseUrl + banner.bannerUrl, holder.binding.iv)
    }
}
