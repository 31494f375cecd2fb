/*
 * Binds a two-column image card whose image height follows the source image's aspect ratio. The
 * title and the "·"-joined categories are hidden when empty, the column width is derived from the
 * real screen width minus dp paddings, and the image view's height is set from that width before
 * loading the cover.
 */
package homeui

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import app.context.AppContextHolder
import app.dimen.DimenUtil
import app.resources2.DrawableRes
import app.ui.binding.VideoItemBinding
import com.blankj.utilcode.util.Utils
import com.calsavia.model_core.model.HomeChildListRow

class ResponsiveImageViewHolder(val binding: VideoItemBinding) : RowViewHolder(binding.root) {
    override fun bind(row: HomeChildListRow) {
        val title = row.title
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        val categoryList = row.categoryList
        val subTitle =
            if (categoryList != null) categoryList.joinToString("·") { n -> n } else null
        if (!TextUtils.isEmpty(subTitle)) {
            binding.tvSubTitle.visibility = View.VISIBLE
            binding.tvSubTitle.text = subTitle
        } else {
            binding.tvSubTitle.visibility = View.GONE
        }

        val imageUrl = AppContextHolder.toImageUrl(row.cover)
        // 屏幕宽度，取不到 WindowManager 时为 -1
        val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        var width = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.x
        }
        // Cell width is screen width minus 16dp on each side, minus a 12dp gap, halved; on a
        // 1080px screen at density 3 that is (1080 - 96 - 36) / 2 = 474px.
        val paddingInDp = 16F
        val padding2Px =
            DimenUtil.applyDimension(AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, paddingInDp).toInt()
        width -= 2 * padding2Px
        val padding1InDp = 12F
        val padding1Px =
            DimenUtil.applyDimension(AppContextHolder.inst, TypedValue.COMPLEX_UNIT_DIP, padding1InDp).toInt()
        width = (width - padding1Px) / 2
        // 按图片宽高比计算高度
        val ratio = (0.0f + row.width) / row.height
        val height2 = width / ratio
		val lp = binding.iv.layoutParams
        lp.height = height2.toInt()
        AppContextHolder.loadImage(
            binding.iv, imageUrl, DrawableRes.img_default_background
        )
    }

    companion object {
        init {
        }
    }
}
