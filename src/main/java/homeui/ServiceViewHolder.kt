/*
 * Holds a TopDataVhBinding for a RecyclerView row and has no binding logic.
 */
package homeui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TopDataVhBinding

class ServiceViewHolder(val binding: TopDataVhBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
    }
}
