package com.calsavia.blj.index.pager.uicomponents

import android.view.View
import com.calsavia.model_core.model.FilterItem

/**
 * A sort chosen in the sort list: its id becomes the list's sort (0 = 综合排序, the default order),
 * its name the button text, and the list reloads.
 */
class GeneralSortSelectFunction(private val components: IndexChildComponents) : (FilterItem) -> Unit {
    override fun invoke(item: FilterItem) {
        components.binding.tvFilterMultiple.text = item.name
        components.indexChildFragment.viewModel.sort = if (item.isSelect) item.id else 0
        components.refresh()
    }
}

/**
 * Label ids chosen in the filter popup ("3,7", or "" after a reset) filter the list, which reloads.
 */
class FilterConfirmAction(private val components: IndexChildComponents) : (String) -> Unit {
    override fun invoke(labelIds: String) {
        components.indexChildFragment.viewModel.labelIds = labelIds
        components.refresh()
    }
}

/**
 * Without filter data (true) the 筛选 button is hidden; with data it shows.
 */
class FilterResetAction(private val components: IndexChildComponents) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        components.binding.tvFilter.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
