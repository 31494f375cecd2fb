/*
 * On picking a search result, sets ignoreCameraChange on the activity before showing that place on
 * the map.
 */
package app.browser

import app.mapnav.PoiItem
import app.ui.ClickCallback
import com.calsavia.blj.SearchPOIActivity

class SearchResultHandler(val activity: SearchPOIActivity) : ClickCallback<PoiItem> {
    override fun invoke(p1: PoiItem) {
        activity.ignoreCameraChange = true
        activity.showPoiOnMap(p1)
    }
}
