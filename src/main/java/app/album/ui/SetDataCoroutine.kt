package app.album.ui

import com.drake.brv.utils.bindingAdapter
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import com.calsavia.blj.imagepicker.model.MediaModel
import app.event.CommonEvent
import android.app.Activity
import android.content.Intent
import java.io.File
import java.io.ObjectOutputStream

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
        // and as the page's result, for a host that started it for one (the H5 tab's BrowserResultObserver).
        // The media go in a cache file that the result names: thousands of them pass the size a result may have.
        val file = File(activity.cacheDir, "albums")
        ObjectOutputStream(file.outputStream()).use { out -> out.writeObject(activity.selectedItems) }
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("albums", file.path))
        activity.finish()
    }

}
