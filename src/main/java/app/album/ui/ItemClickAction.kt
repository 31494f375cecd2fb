/*
 * Handles the two clickable views of an album row. The check view flips the album's selection,
 * capped by the activity's selectedCount. Any other registered view opens the image picker on that
 * album. Selection changes go through the adapter's setChecked, which fires the onChecked callback
 * that SetupAdapterAction registers.
 */
package app.album.ui

import com.drake.brv.BindingAdapter
import com.calsavia.blj.R
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import app.imagepicker.ImagePicker
import app.util.LogUtil
import android.content.Context
import android.os.Bundle

class ItemClickAction(
    private val activity: AlbumActivity,
    private val setup: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = holder.getModel<AlbumItem>()
        val index = activity.indexOfItem(model)
        if (viewId == R.id.check_item_select) {
            LogUtil.d("ST--->返回的下标", index)
            // The row is flipped only while fewer than selectedCount albums are checked; for
            // example, with selectedCount 3 and 2 checked, the tap flips this row.
            if (setup.getCheckedModels<AlbumItem>().size < activity.selectedCount) {
                val checked = holder.getModel<AlbumItem>().isChecked
                val newChecked = if (viewId == R.id.check_item_select) !checked else checked
                setup.setChecked(holder.modelPosition, newChecked)
            }
            // Once the checked count equals selectedCount, a tap still flips the row if
            // indexOfItem gave a value above 0.
            if (setup.getCheckedModels<AlbumItem>().size == activity.selectedCount && index > 0) {
                val checked = holder.getModel<AlbumItem>().isChecked
                val newChecked = if (viewId == R.id.check_item_select) !checked else checked
                setup.setChecked(holder.modelPosition, newChecked)
            }
        } else {
            val c: Context = holder.context
            val albumName = model.name
            val mBundle = Bundle()
            // The picker gets the album name under "album" and is limited to images through
            // "TYPE".
            mBundle.putString("album", albumName)
            mBundle.putSerializable("TYPE", ImagePicker.MediaType.ONLY_IMAGE)
            ImagePicker.start(c, mBundle)
        }
    }

}
