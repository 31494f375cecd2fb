/*
 * Fills a product card from a HomeChildListRow: the cover image is loaded, the title and category
 * tip are hidden when empty, the tip gets a background drawable built from dp sizes, and the
 * subtitle shows either a price or "面议". Views are shown or hidden on every bind so recycled rows
 * reset.
 */
package homeui

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import app.context.AppContextHolder
import app.dimen.DimenUtil
import app.helper.ToastUtils
import app.resources2.DrawableRes
import app.ui.binding.HomeProductItemBinding
import com.calsavia.model_core.model.HomeChildListRow

class ImageTipViewHolder(val binding: HomeProductItemBinding) : RowViewHolder(binding.root) {
    override fun bind(row: HomeChildListRow) {
        AppContextHolder.loadImage(
            binding.image,
            AppContextHolder.toImageUrl(row.cover),
            DrawableRes.img_default_background
        )

        val title = row.title
        if (!TextUtils.isEmpty(title)) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = title
        } else {
            binding.title.visibility = View.GONE
        }

        val categoryList = row.categoryList
        val tip =
            if (categoryList != null) categoryList.joinToString(".") { n -> n } else null
        // The 2dp and 1dp values are converted to pixels for the current display and handed to
        // ToastUtils.createDrawable; the 1dp value is truncated to an Int.
        val textSize = 2F
        val strokePx = DimenUtil.applyDimension(AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, textSize)
        val strokeWidth = 1F
        val borderPx = DimenUtil.applyDimension(
            AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, strokeWidth
        ).toInt()
        // A new drawable is built and set on every bind.
        val tipDrawable = ToastUtils.createDrawable(strokePx, "#40EA3E4F", "#ffffff", borderPx)
        binding.tip.background = tipDrawable
        if (!TextUtils.isEmpty(tip)) {
            binding.tip.visibility = View.VISIBLE
            binding.tip.text = tip
        } else {
            binding.tip.visibility = View.GONE
        }

        // Only a positive price is shown as "￥" followed by the price and its unit, with a null
        // priceUnit appending nothing; zero or a negative price shows "面议".
        val price = row.price
        val subTitle = if (price > 0) {
            "￥" + price + (row.priceUnit ?: "")
        } else {
            "面议"
        }
        if (!TextUtils.isEmpty(subTitle)) {
            binding.subTitle.visibility = View.VISIBLE
            binding.subTitle.text = subTitle
        } else {
            binding.subTitle.visibility = View.GONE
        }
    }

    companion object {
    }
}
