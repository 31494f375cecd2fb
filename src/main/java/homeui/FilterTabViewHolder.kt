/*
 * Renders one left-side filter tab from an IndexFilterItem, showing how many of its items are
 * selected and switching between a selected and an unselected style.
 */
package homeui

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import app.list.BaseDataAdapter
import app.list.BaseListViewHolder
import app.context.AppContextHolder
import app.ui.binding.FilterLeftBinding
import com.calsavia.model_core.model.IndexFilterItem

class FilterTabViewHolder(view: View, adapter: BaseDataAdapter<*>) : BaseListViewHolder(view, adapter) {

    var binding = FilterLeftBinding.bind(view)

    override fun bind(data: Any) {
        val tab = data as IndexFilterItem
        // A positive count is appended in brackets, e.g. name "Size" with 2 selected shows
        // "Size(2)"; zero or less shows the bare name.
        if (tab.totalItemSelect > 0) {
            binding.tvLeft.text = tab.name + "(" + tab.totalItemSelect + ")"
        } else {
            binding.tvLeft.text = tab.name
        }
        // Each branch sets the line visibility, typeface, text colour and background, so a
        // recycled row keeps nothing from its previous tab.
        if (tab.isSelected) {
            AppContextHolder.visible(binding.viewLine)
            binding.tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding.tvLeft.setTextColor(Color.parseColor("#E6000000"))
            binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            AppContextHolder.gone(binding.viewLine)
            binding.tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding.tvLeft.setTextColor(Color.parseColor("#B3000000"))
            binding.root.setBackgroundColor(Color.parseColor("#F5F5F5"))
        }
    }
}
