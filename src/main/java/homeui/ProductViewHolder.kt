/*
 * Holds a SpaceItemBinding for a RecyclerView row and has no binding logic.
 */
package homeui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpaceItemBinding

class ProductViewHolder(val binding: SpaceItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        init {
        }
    }
}
