/*
 * When the map camera animation finishes, places a default marker at the given position on the
 * activity's map and stores it as locationMarker. It then pins the marker to that position's
 * current screen point. A cancelled animation does nothing.
 */
package app.browser

import com.calsavia.blj.SearchPOIActivity
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class MarkerCallback(private val activity: SearchPOIActivity, private val position: LatLng) :
    TencentMap.CancelableCallback {
    override fun onCancel() {

    }

    override fun onFinish() {
        val map = activity.map
        activity.locationMarker = map.addMarker(
            MarkerOptions(position).icon(
                BitmapDescriptorFactory.defaultMarker(0f),
            ),
        )
        val screenLocation = activity.map.projection.toScreenLocation(position)
        activity.locationMarker?.setFixingPoint(screenLocation.x, screenLocation.y)
        activity.locationMarker?.isFixingPointEnable = true
    }
}
