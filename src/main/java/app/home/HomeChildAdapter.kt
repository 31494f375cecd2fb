/*
 * Binds a paged list of HomeChildListRow into cards and reports taps through onItemClick. Diffing
 * by id and by full equality lets PagingDataAdapter update rows in place as pages arrive. The
 * holder and layout are chosen from the constructor's viewType, so every row in one adapter
 * instance uses the same layout. Each holder is then bound through the RowViewHolder interface.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.ui.binding.HomeArticleItemBinding
import app.ui.binding.HomeProductItemBinding
import app.ui.binding.VideoItemBinding
import app.ui.binding.VrItemBinding
import com.calsavia.model_core.model.HomeChildListRow
import homeui.CardViewHolder
import homeui.ImageTipViewHolder
import homeui.ResponsiveImageViewHolder
import homeui.RowViewHolder
import homeui.TitleSubtitleViewHolder

/**
 * 首页子列表适配器 – 基于 PagingDataAdapter（自动处理差异更新）。
 * 按类型创建各类 ViewHolder，并提供点击回调。
 */
class HomeChildAdapter(
    private val viewType: Int = 1
) : PagingDataAdapter<HomeChildListRow, RecyclerView.ViewHolder>(diffCallback) {

    var onItemClick: ((HomeChildListRow) -> Unit)? = null

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<HomeChildListRow>() {
            // Rows with the same id count as the same item, so a changed row is updated in place
            // instead of being removed and re-inserted.
            override fun areItemsTheSame(
                old: HomeChildListRow, new: HomeChildListRow
            ): Boolean = old.id == new.id
            // Contents are compared as whole rows, so a row that keeps its id but changes other
            // fields is rebound on refresh.
            override fun areContentsTheSame(
                old: HomeChildListRow, new: HomeChildListRow
            ): Boolean = old == new
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The choice uses the constructor value, not the viewType argument. A value of 1 or 3
        // gives the article card, 7 the video item, 17 the VR item, and any other value the
        // product item. The default of 1 gives article cards.
        return when (this.viewType) {
            1, 3 -> {
                val binding = HomeArticleItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.item_home_article_item, parent, false)
                )
                CardViewHolder(binding)
            }
            7 -> {
                val binding = VideoItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.item_home_video_item, parent, false)
                )
                ResponsiveImageViewHolder(binding)
            }
            17 -> {
                val binding = VrItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.item_home_vr_item, parent, false)
                )
                TitleSubtitleViewHolder(binding)
            }
            else -> {
                val binding = HomeProductItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutRes.item_home_product_item, parent, false)
                )
                ImageTipViewHolder(binding)
            }
        }
    }

    /**
     * Public wrapper around the protected getItem. It returns null when paging has a placeholder
     * at that position.
     */
    fun getItemOrNull(position: Int): HomeChildListRow? = getItem(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only if every holder from onCreateViewHolder implements RowViewHolder. A
        // null item leaves the holder with its previous contents, though the click listener is
        // still set.
        val rowHolder = holder as RowViewHolder
        getItem(position)?.let { rowHolder.bind(it) }
        rowHolder.itemView.setOnClickListener {
            // The row is looked up again at click time from the holder's own adapter position, as
            // the list may have changed under the holder since it was bound.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) getItem(at)?.let { item -> onItemClick?.invoke(item) }
        }
    }
}
