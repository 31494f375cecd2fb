package app.album.ui

import com.drake.brv.utils.bindingAdapter
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import com.calsavia.blj.imagepicker.model.MediaModel
import app.event.CommonEvent

class SetDataCoroutine(
    private val activity: AlbumActivity
) {

    suspend fun run() {
        val rv = activity.albumBinding.rv
        for (albumItem in rv.bindingAdapter.getCheckedModels<AlbumItem>()) {
            val imageModels: MutableList<MediaModel> = activity.imageSelector.value.queryMediaInAlbum(albumItem.name ?: "").toMutableList()
            // Keyed by the album name of the first media item, so albums with no media all share
            // the fallback key.
            activity.selectedItems[imageModels.firstOrNull()?.bucketName ?: ""] = imageModels
        }
        // Posted before finish() so that selectedItems is delivered while the activity is still
        // open.
        CommonEvent.postEvent("导入相册", activity.selectedItems)
        activity.finish()
    }

}
