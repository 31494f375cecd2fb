/*
 * Shows exactly one spacer row, inflated from space_item and wrapped in a ProductViewHolder, whose
 * content view gets the height passed to the constructor.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.ui.binding.SpaceItemBinding
import homeui.ProductViewHolder

class SpaceAdapter(@JvmField val height: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ProductViewHolder(SpaceItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(LayoutRes.space_item, parent, false)
        ))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ProductViewHolder).binding.apply {
            with(content.layoutParams) {
                // The label is needed because inside with, a bare height means the LayoutParams
                // field; the value is written into the existing params object.
                this.height = this@SpaceAdapter.height
            }
        }
    }
}
