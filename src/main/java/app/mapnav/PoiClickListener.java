/*
 * Handles taps on the map's built-in points of interest by logging the tapped point's name under a
 * debug tag.
 */
package app.mapnav;

import app.util.LogUtil;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;

public
final class PoiClickListener implements TencentMap.OnMapPoiClickListener {
    @Override
    public final
    void onClicked(MapPoi mapPoi) {
        LogUtil.d("ST--->拖动测试11", mapPoi.name);
    }
}
