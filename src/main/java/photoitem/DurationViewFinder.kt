/*
 * Looks up the item's tvDuration text view each time it is invoked, without caching it.
 */
package photoitem

import android.widget.TextView
import com.calsavia.blj.imagepicker.R
import com.calsavia.blj.imagepicker.view.SelectPhotoItem

//持续时间
internal class DurationViewFinder(private val item: SelectPhotoItem) : () -> TextView {
    override fun invoke(): TextView {
        return item.findViewById(R.id.tvDuration)
    }
}
