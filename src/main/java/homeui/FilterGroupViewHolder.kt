/*
 * Binds one filter group, an IndexFilterItem, to a row that shows its name and lays out its
 * children in a non-scrolling flow layout through a per-holder FilterFlowAdapter.
 */
package homeui

import app.list.BaseDataAdapter
import app.list.BaseListViewHolder
import app.home.FilterFlowAdapter
import app.ui.binding.FilterRightBigSortItemBinding
import com.calsavia.model_core.model.IndexFilterItem

class FilterGroupViewHolder(
    val binding: FilterRightBigSortItemBinding, adapter: BaseDataAdapter<*>
) : BaseListViewHolder(binding.root, adapter) {

    /**
     * Created once per holder and reused on every bind, so its list must be reset each time.
     */
    val flowAdapter = FilterFlowAdapter()

    override fun bind(data: Any) {
        val group = data as IndexFilterItem
        val items = group.children

        binding.title.text = group.name

        binding.flowLayout.canScroll = false
        binding.flowLayout.adapter = flowAdapter
        // Clearing the existing list keeps a recycled holder from adding the new group's children
        // after the previous group's.
        if (flowAdapter.childItems == null) {
            flowAdapter.childItems = ArrayList()
        } else {
            flowAdapter.childItems.clear()
        }
        flowAdapter.childItems.addAll(items)
        flowAdapter.parentView.requestLayout()
    }

    companion object {
    }
}
