/*
 * Holds a MenuVhBinding for a RecyclerView row, with no binding logic.
 */
package homeui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MenuVhBinding

class ShopItemViewHolder(val binding: MenuVhBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
    }
}
