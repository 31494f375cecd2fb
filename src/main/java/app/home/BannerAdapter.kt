package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.ui.binding.BannerVhBinding
import banner.BannerPageListener
import com.calsavia.blj.index.adapter.viewholder.LayoutBannerViewHolder
import com.calsavia.model_core.model.ShopBannerData
import homeui.BannerAutoScrollHandler
import homeui.BannerItemClickHandler
import java.util.ArrayList

/**
 * 首页 Banner 适配器：仅一项，内嵌 ViewPager2。
 */
class BannerAdapter(
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at bind time. The pager adapter is built from this same list instance.
     */
    val banners = ArrayList<ShopBannerData>()

    /**
     * There is always exactly one row, even with no banners. An empty list hides the root instead
     * of removing the row.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BannerVhBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(LayoutRes.layout_banner_vh, parent, false)
        )
        return LayoutBannerViewHolder(binding, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LayoutBannerViewHolder
        val data = banners
        (vh.binding.vpBanner.getChildAt(0) as RecyclerView).isNestedScrollingEnabled = false
        val binding = vh.binding
        // With no banners the whole root is hidden. This branch sets root visibility back to
        // true.
        if (data.isNotEmpty()) {
            vh.binding.root.isVisible = true
            // 只有一张图时不显示指示器
            vh.binding.bannerIndicator.isVisible = data.size != 1
            vh.binding.bannerLayout.isVisible = true
            vh.binding.vpBanner.adapter = BannerAdapter2(data).apply {
                onBannerClick = BannerItemClickHandler(binding)
            }
            val indicator = vh.binding.bannerIndicator
            val pager = vh.binding.vpBanner
            val scrollHandler = BannerAutoScrollHandler(vh)
            // Page count comes from the pager adapter just set above. It falls back to 0 when
            // there is no adapter.
            indicator.pageCount = pager.adapter?.itemCount ?: 0
            // A row bound again keeps one listener: the one of its last bind.
            vh.pageListener?.let { pager.unregisterOnPageChangeCallback(it) }
            vh.pageListener = BannerPageListener(indicator, scrollHandler).also { pager.registerOnPageChangeCallback(it) }
            indicator.invalidate()
        } else {
            vh.binding.root.isVisible = false
        }
        // The empty listener makes the root clickable, so taps on its background are consumed
        // here.
        vh.binding.root.setOnClickListener { }
    }
}
