/*
 * Completion handler for a map camera move that, once the move finishes, adds a default marker at
 * the given LatLng and stores it in activity.marker. It then pins the marker to that point's
 * screen position, and a cancelled move adds nothing.
 */
package app.mapnav

import com.calsavia.blj.map.MapNavigationActivity
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

internal class MarkerPlaceCallback(
    private val activity: MapNavigationActivity,
    private val latLng: LatLng
) : TencentMap.CancelableCallback {
    override fun onFinish() {
        activity.marker = activity.map.addMarker(
            MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(0.0f)))
        // Projected after the camera settles, so the pixel matches the final view.
        val target = activity.map.projection.toScreenLocation(latLng)
        activity.marker?.setFixingPoint(target.x, target.y)
        activity.marker?.setFixingPointEnable(true)
    }

    /**
     * A cancelled move leaves activity.marker unchanged.
     */
    override fun onCancel() {

    }
}
