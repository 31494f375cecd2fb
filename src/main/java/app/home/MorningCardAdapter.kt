/*
 * Renders one morning card row from data, which the caller replaces before rebinding. Nothing
 * shows unless data.isOk is true and rightData is present. rightData.contentType then decides
 * which card view is added to layoutContent. If leftData is present, it fills the side image and
 * its click listener.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MorningCardVhBinding
import app.resources.LayoutRes
import app.res.AppConfig
import app.resources2.DrawableRes
import click.IndexClickListener
import com.calsavia.blj.index.widget.IndexCardArticleLayout
import com.calsavia.blj.index.widget.IndexCardPicLayout
import com.calsavia.blj.index.widget.IndexCardVideoLayout
import com.calsavia.model_core.model.MorningPicMergeData
import homeui.CategoryViewHolder
import app.dimen.dp
import app.context.AppContextHolder

/**
 * 早安卡片适配器：仅一项，根据数据渲染不同内容。
 */
class MorningCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty MorningPicMergeData. getItemCount stays 1, so a new value appears only
     * after the row is rebound.
     */
    var data: MorningPicMergeData = MorningPicMergeData()

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MorningCardVhBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(LayoutRes.layout_morning_card_vh, parent, false)
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data
        val vh = holder as CategoryViewHolder
        if (item.isOk) {
            vh.binding.root.isVisible = item.rightData != null
            val rightData = item.rightData
            if (rightData != null) {
                // This visibility is overridden below: cvMorningImg ends up visible only when
                // leftData is set.
                vh.binding.cvMorningImg.isVisible = true
                // Clearing first keeps a rebind of a reused holder from stacking a second card
                // view.
                vh.binding.layoutContent.removeAllViews()
                // Since rightData is already non-null here, this effectively tests leftData. With
                // both sides, the content bottom padding is 0 and the title bottom padding is 2dp.
                // With only rightData, they are 2dp and 8dp.
                if (item.leftData != null && item.rightData != null) {
                    vh.binding.layoutContent.setPadding(0, 0, 0, 0.dp)
                    vh.binding.tvLayout3Title.setPadding(16.dp, 0, 16.dp, 2.dp)
                } else {
                    vh.binding.layoutContent.setPadding(0, 0, 0, 2.dp)
                    vh.binding.tvLayout3Title.setPadding(16.dp, 0, 16.dp, 8.dp)
                }
                // contentType 1 adds a picture layout, 2 or 5 an article layout, and 6 a video
                // layout. Any other value leaves layoutContent empty. Each card receives the whole
                // item, not just rightData.
                when (rightData.contentType) {
                    1 -> {
                        vh.binding.layoutContent.addView(
                            IndexCardPicLayout(vh.binding.root.context, null).apply {
                                setUIData(item)
                            }
                        )
                    }
                    2, 5 -> {
                        vh.binding.layoutContent.addView(
                            IndexCardArticleLayout(vh.binding.root.context, null).apply {
                                setUIData(item)
                            }
                        )
                    }
                    6 -> {
                        vh.binding.layoutContent.addView(
                            IndexCardVideoLayout(vh.binding.root.context, null).apply {
                                setUIData(item)
                            }
                        )
                    }
                }
            } else {
                vh.binding.root.isVisible = false
            }
            // This runs even when rightData is null and the root was hidden, so the image still
            // loads into the hidden view.
            item.leftData?.let { leftData ->
                vh.binding.cvMorningImg.isVisible = true
                AppContextHolder.loadImage(
                    vh.binding.ivMorningImg,
                    AppConfig.imgBaseUrl + leftData.showPic,
                    DrawableRes.img_default_background
                )
                vh.binding.ivMorningImg.setOnClickListener(IndexClickListener(vh, 6))
            } ?: run {
                vh.binding.cvMorningImg.isVisible = false
            }
        } else {
            vh.binding.root.isVisible = false
        }
        vh.binding.root.setOnClickListener { }
    }
}
