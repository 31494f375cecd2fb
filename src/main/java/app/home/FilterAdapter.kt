/*
 * Renders FilterItem rows as a single-select list styled by each item's isSelect flag. Binding a
 * row styles it and installs a click handler that rewrites every item's flag, reports the tapped
 * item through onItemSelected and rebinds all rows. Selection therefore lives only in the
 * FilterItem objects held in items.
 */
package app.home

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources2.ColorRes
import app.resources2.ImageRes
import app.ui.binding.GeneralSortItemBinding
import click.onClick
import com.calsavia.model_core.model.FilterItem

class FilterAdapter(
    var onItemSelected: ((FilterItem) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly and must notify the adapter after changing it, since nothing
     * here observes it.
     */
    val items = ArrayList<FilterItem>()

    class FilterViewHolder(val binding: GeneralSortItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun fromParent(parent: ViewGroup): FilterViewHolder {
                return FilterViewHolder(
                    GeneralSortItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            LayoutRes.item_general_sort,
                            parent,
                            false
                        )
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder.fromParent(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterHolder = holder as FilterViewHolder

        val filterItem = items[position]

        filterHolder.binding.apply {
            title.text = filterItem.name
            // Both branches set the text color, stroke width and select image, because a recycled
            // holder keeps whatever the previous row left on the title's paint.
            if(filterItem.isSelect){
                title.setTextColor(Color.parseColor("#FFEA3E4F"))
                select.setImageResource(ImageRes.general_red_select_bg)
                // A 1f stroke with FILL_AND_STROKE draws the glyph outlines over the fill, which
                // thickens the selected title. The else branch resets the stroke to 0f.
                title.paint.strokeWidth = 1f
                title.paint.style = Paint.Style.FILL_AND_STROKE
            }else{
                title.setTextColor(Color.parseColor("#B3000000"))
                title.paint.strokeWidth = 0f
                title.paint.style = Paint.Style.FILL_AND_STROKE
                select.setImageResource(ColorRes.transparent)
            }

            root.onClick {
                // Toggles the tapped row and clears all others, so at most one item is selected
                // and a second tap deselects. With B selected, tapping C leaves only C set, and
                // tapping C again leaves none.
                items.onEachIndexed { index, item ->
                    if (index == position) {
                        item.isSelect = !item.isSelect
                    } else {
                        item.isSelect = false
                    }
                }
                // Runs after the flags change, so the callback sees the tapped item's new isSelect
                // value.
                onItemSelected?.invoke(items[position])
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
