/*
 * Fills an image row with title and subtitle from a HomeChildListRow: the cover is loaded with a
 * default placeholder, and the title and "."-joined categories are set as text, falling back to
 * empty text.
 */
package homeui

import android.text.TextUtils
import app.context.AppContextHolder
import app.resources2.DrawableRes
import app.ui.binding.VrItemBinding
import com.calsavia.model_core.model.HomeChildListRow

class TitleSubtitleViewHolder(val binding: VrItemBinding) : RowViewHolder(binding.root) {
    override fun bind(row: HomeChildListRow) {
        AppContextHolder.loadImage(
            binding.iv,
            AppContextHolder.toImageUrl(row.cover),
            DrawableRes.img_default_background
        )

        val title = row.title
        binding.tvTitle.text = if (TextUtils.isEmpty(title)) "" else title
        val categoryList = row.categoryList
        // A null category list gives null here, which becomes empty text below.
        val subTitle =
            if (categoryList != null) categoryList.joinToString(".") { n -> n } else null
        binding.tvSubTitle.text = if (TextUtils.isEmpty(subTitle)) "" else subTitle
    }

    companion object {
    }
}
