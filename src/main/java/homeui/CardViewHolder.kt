/*
 * Fills an article card from a HomeChildListRow: the cover is loaded with a default background as
 * placeholder, and the title and the joined category names are written as text, with empty text
 * when either is missing.
 */
package homeui

import android.text.TextUtils
import app.context.AppContextHolder
import app.resources2.DrawableRes
import app.ui.binding.HomeArticleItemBinding
import com.calsavia.model_core.model.HomeChildListRow

class CardViewHolder(val binding: HomeArticleItemBinding) : RowViewHolder(binding.root) {
    override fun bind(row: HomeChildListRow) {
        AppContextHolder.loadImage(
            binding.image,
            AppContextHolder.toImageUrl(row.cover),
            DrawableRes.img_default_background
        )

        val title = row.title
        binding.title.text = if (TextUtils.isEmpty(title)) "" else title
        val categoryList = row.categoryList
        // Categories are joined with "." so ["a", "b"] gives "a.b"; a null list gives null and an
        // empty list gives "", and both end up as empty text below.
        val subTitle =
            if (categoryList != null) categoryList.joinToString(".") { n -> n } else null
        binding.subTitle.text = if (TextUtils.isEmpty(subTitle)) "" else subTitle
    }
    companion object {
    }

}
