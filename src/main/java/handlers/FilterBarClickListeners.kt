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
 * 产品 最热: on sorts by most viewed (sort 2) and turns 价格 off.
 */
class ProductSortClickListener(private val components: IndexChildComponents) : (TextView, Boolean) -> Unit {
    override fun invoke(view: TextView, opened: Boolean) {
        val other = components.binding.tvFilterProduct2
        if (opened && other.isSelected) {
            other.isSelected = false
            components.styleFilterView(other, false, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        }
        components.styleFilterView(view, opened, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        components.indexChildFragment.viewModel.sort = if (opened) 2 else 0
        components.refresh()
    }
}

/**
 * 产品 价格: on sorts by price (sort 3) and turns 最热 off.
 */
class ProductFilterClickListener(private val components: IndexChildComponents) : (TextView, Boolean) -> Unit {
    override fun invoke(view: TextView, opened: Boolean) {
        val other = components.binding.tvFilterProduct1
        if (opened && other.isSelected) {
            other.isSelected = false
            components.styleFilterView(other, false, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        }
        components.styleFilterView(view, opened, ImageRes.index_child_filter_arrow_down_red, ImageRes.index_child_filter_arrow_down)
        components.indexChildFragment.viewModel.sort = if (opened) 3 else 0
        components.refresh()
    }
}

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
