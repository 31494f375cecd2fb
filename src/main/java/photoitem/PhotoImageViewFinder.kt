/*
 * Looks up the item's iv_photo_lpsi image view each time it is invoked, without caching it.
 */
package photoitem

import android.widget.ImageView
import com.calsavia.blj.imagepicker.R
import com.calsavia.blj.imagepicker.view.SelectPhotoItem

//加载图片
internal class PhotoImageViewFinder(private val item: SelectPhotoItem) : () -> ImageView {
    override fun invoke(): ImageView {
        return item.findViewById(R.id.iv_photo_lpsi)
    }
}
