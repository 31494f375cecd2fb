/*
 * Holds a MorningCardVhBinding for a RecyclerView row and adds no binding logic.
 */
package homeui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MorningCardVhBinding

class CategoryViewHolder(val binding: MorningCardVhBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
    }
}
