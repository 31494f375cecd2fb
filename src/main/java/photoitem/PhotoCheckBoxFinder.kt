/*
 * Looks up the item's cb_photo_lpsi checkbox each time it is invoked, without caching it.
 */
package photoitem

import android.widget.CheckBox
import com.calsavia.blj.imagepicker.R
import com.calsavia.blj.imagepicker.view.SelectPhotoItem

//选中
internal class PhotoCheckBoxFinder(private val item: SelectPhotoItem) : () -> CheckBox {
    override fun invoke(): CheckBox {
        return item.findViewById(R.id.cb_photo_lpsi)
    }
}
