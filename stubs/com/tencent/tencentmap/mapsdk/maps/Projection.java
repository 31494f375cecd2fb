// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): map point to screen point.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class Projection {
    private final MapView mapView;

    Projection(MapView mapView) {
        this.mapView = mapView;
    }

    public Point toScreenLocation(LatLng latLng) {
        return mapView.toScreen(latLng);
    }
}
