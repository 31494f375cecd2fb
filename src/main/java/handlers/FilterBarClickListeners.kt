package handlers

import android.widget.TextView
import app.resources2.ImageRes
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents

/**
 * 最新 (案例, 产品): on sorts by newest (sort 1), off goes back to the default order.
 */
class SortToggleClickListener(private val components: IndexChildComponents) : (TextView, Boolean) -> Unit {
    override fun invoke(view: TextView, opened: Boolean) {
        components.styleFilterView(view, opened, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        components.indexChildFragment.viewModel.sort = if (opened) 1 else 0
        components.refresh()
    }
}

/**
 * One of the 产品 pair of sort buttons: on sorts by [sort] and turns the [other] button off; off goes
 * back to the default order.
 */
open class ProductPairClickListener(
    private val components: IndexChildComponents,
    private val sort: Int,
    private val other: TextView,
) : (TextView, Boolean) -> Unit {
    override fun invoke(view: TextView, opened: Boolean) {
        if (opened && other.isSelected) {
            other.isSelected = false
            components.styleFilterView(other, false, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        }
        components.styleFilterView(view, opened, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        components.indexChildFragment.viewModel.sort = if (opened) sort else 0
        components.refresh()
    }
}

/** 产品 最热: most viewed (sort 2); turns 价格 off. */
class ProductSortClickListener(components: IndexChildComponents) :
    ProductPairClickListener(components, 2, components.binding.tvFilterProduct2)

/** 产品 价格: by price (sort 3); turns 最热 off. */
class ProductFilterClickListener(components: IndexChildComponents) :
    ProductPairClickListener(components, 3, components.binding.tvFilterProduct1)

/**
 * 综合排序 (视频, 好文, 方案): opens the sort list under the filter bar.
 */
class MultipleFilterClickListener(private val components: IndexChildComponents) : (TextView, Boolean) -> Unit {
    override fun invoke(view: TextView, opened: Boolean) {
        // Each tap opens the sort list; the button keeps no on/off state of its own.
        view.isSelected = false
        components.showAtFilterBar(components.sortDialog)
    }
}
