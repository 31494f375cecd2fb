/*
 * Handles the album-import callback. A non-empty map is cached on the activity, the loading popup
 * is dismissed, and every entry's media is flattened into one list for the view model. An empty
 * map changes nothing.
 */
package app.browser

import app.util.LogUtil
import com.calsavia.blj.imagepicker.model.MediaModel
import app.ui.ClickCallback
import com.calsavia.blj.BrowserActivity

class AlbumImportHandler(private val activity: BrowserActivity) : ClickCallback<Map<String, List<MediaModel>>> {

    override fun invoke(map: Map<String, List<MediaModel>>) {
        LogUtil.d("ST--->导入相册回调", "bbb")
        if (map.isNotEmpty()) {
            activity.resultCache = map
            activity.loadingPopup.value.dismiss()

            val mediaList = ArrayList<MediaModel>()
            // Entries are appended in the map's iteration order, so each album's media stays
            // together in the submitted list.
            for (entry in map.entries) {
                mediaList.addAll(entry.value)
            }
            activity.viewModel.submitList(mediaList)
        }

    }
}
