package app.browser

import app.media.MediaModel
import app.ui.ClickCallback
import com.calsavia.blj.BrowserActivity

class AlbumImportHandler(private val activity: BrowserActivity) : ClickCallback<Map<String, List<MediaModel>>> {

    override fun invoke(map: Map<String, List<MediaModel>>) {
        logDebug("ST--->导入相册回调", "bbb")
        // An empty map leaves the cache unchanged and the loading popup still showing.
        if (map.isNotEmpty()) {
            activity.resultCache = map
            activity.loadingPopup.value.dismiss()

            val mediaList = ArrayList<MediaModel>()
            // Flattens all groups into one list in the map's iteration order.
            for (entry in map.entries) {
                mediaList.addAll(entry.value)
            }
            activity.viewModel.submitList(mediaList)
        }

    }
}
