package homeui

import androidx.constraintlayout.widget.a_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpaceItemBinding

class ProductViewHolder(val binding: SpaceItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            a_2()
        }
    }
}
