/*
 * Queries albums through the activity's image selector, drops one album from the list and hands
 * the rest to LoadAlbumResultCoroutine on the main dispatcher for display.
 */
package app.album.ui

import android.text.TextUtils
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.imagepicker.model.AlbumModel as AlbumItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadAlbumCoroutine(
    private val activity: AlbumActivity
) {

    suspend fun CoroutineScope.run() {
        val list: MutableList<AlbumItem> = activity.imageSelector.value.queryAlbums().toMutableList()
        // Drop the album named "images" (the first album if none has that name)
        var index = 0
        for (i in 0 until list.size) {
            if (!TextUtils.isEmpty(list[i].name)) {
                val name = list[i].name
                // Names are trimmed before matching, and when several match the last one wins; for
                // example, names [All, images, Camera] give index 1.
                if (name.trim { it <= ' ' } == "images") {
                    index = i
                }
            }
        }
        // An empty query result removes nothing.
        if (list.size > 0) {
            list.removeAt(index)
        }
        // Display runs on Main because it touches views, and launch makes it a child of the
        // caller's scope.
        launch(Dispatchers.Main) {
            val coroutine = LoadAlbumResultCoroutine(activity, list)
            coroutine.run()
        }
    }
}
