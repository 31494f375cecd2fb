/*
 * Looks up the item's cb_photo_RL view each time it is invoked, without caching it.
 */
package photoitem

import android.view.View
import com.calsavia.blj.imagepicker.R
import com.calsavia.blj.imagepicker.view.SelectPhotoItem

internal class PhotoLayoutFinder(private val item: SelectPhotoItem) : () -> View {
    override fun invoke(): View {
        return item.findViewById(R.id.cb_photo_RL)
    }
}
