package app.album.ui

import com.drake.brv.utils.bindingAdapter
import com.calsavia.blj.album.AlbumActivity
import app.album.model.AlbumItem
import app.album.model.MediaModel
import app.event.CommonEvent

class SetDataCoroutine(
    private val activity: AlbumActivity
) {

    suspend fun run() {
        val rv = activity.getAlbumBinding().rv
        for (albumItem in rv.bindingAdapter.getCheckedModels<AlbumItem>()) {
            val imageModels: MutableList<MediaModel> = activity.imageSelector.value.queryMediaInAlbum(albumItem.name ?: "").toMutableList()
            // Keyed by the album name of the first media item, so albums with no media all share
            // the fallback key.
            activity.selectedItems[imageModels.firstOrNull()?.albumName() ?: ""] = imageModels
        }
        // Posted before finish() so that selectedItems is delivered while the activity is still
        // open.
        CommonEvent.postEvent("导入相册", activity.selectedItems)
        activity.finish()
    }

}
