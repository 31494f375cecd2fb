/*
 * Looks up the item's vCanNotClick view each time it is invoked, without caching it.
 */
package photoitem

import android.view.View
import com.calsavia.blj.imagepicker.R
import com.calsavia.blj.imagepicker.view.SelectPhotoItem

internal class ClickShieldFinder(private val item: SelectPhotoItem) : () -> View {
    override fun invoke(): View {
        return item.findViewById(R.id.vCanNotClick)
    }
}
