/*
 * Puts the loaded albums into the list, resets the first album's check state and sets how many may
 * be selected, or turns to the empty state when there are none.
 */
package app.album.ui

import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import fragments.ShowEmptyCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadAlbumResultCoroutine(
    private val activity: AlbumActivity,
    private val albums: List<AlbumItem>
) {

    suspend fun run() {
        activity.showContent()
        if (albums.isNotEmpty()) {
            albums[0].isChecked = false
            val rv = activity.albumBinding.rv
            rv.bindingAdapter.models = albums
            // selectedCount is maxCount when maxCount is positive and below the album count, and
            // the album count otherwise; for example, 12 albums give 9 with maxCount 9 and 12 with
            // maxCount 0.
            activity.selectedCount = if (albums.size > activity.maxCount && activity.maxCount > 0) activity.maxCount else albums.size
            // The counter starts at zero checked out of selectedCount.
            activity.albumBinding.selectedText.text = StringBuilder("已选 0/").append(activity.selectedCount).toString()
        } else {
            activity.lifecycleScope.launch(Dispatchers.Main) { ShowEmptyCoroutine(activity) }
        }
    }
}
