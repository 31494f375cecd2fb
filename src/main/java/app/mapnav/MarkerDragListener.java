/*
 * Listens for marker drags on a Tencent map; only the in-progress drag callback does anything,
 * logging the marker's latitude, while drag start and end do nothing.
 */
package app.mapnav;

import app.util.LogUtil;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public
final class MarkerDragListener implements TencentMap.OnMarkerDragListener {
    @Override
    public final
    void onMarkerDrag(Marker marker) {
        LogUtil.d("ST--->拖动测试", marker.getOptions().getPosition().latitude);
    }

    @Override
    public final
    void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public final
    void onMarkerDragStart(Marker marker) {
    }
}
