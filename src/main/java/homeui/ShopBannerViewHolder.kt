/*
 * Holds a GuideImgBinding for a RecyclerView row and has no binding logic.
 */
package homeui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuideImgBinding

class ShopBannerViewHolder(val binding: GuideImgBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
    }
}
