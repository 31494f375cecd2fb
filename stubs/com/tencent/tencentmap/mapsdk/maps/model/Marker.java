// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): a marker on the map, optionally pinned to a screen point.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Point;

public final class Marker {
    private final MarkerOptions options;
    private final Point fixingPoint = new Point();
    private boolean fixingPointEnable;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setFixingPoint(int x, int y) {
        fixingPoint.set(x, y);
    }

    public Point getFixingPoint() {
        return fixingPoint;
    }

    public void setFixingPointEnable(boolean enable) {
        fixingPointEnable = enable;
    }

    public boolean isFixingPointEnable() {
        return fixingPointEnable;
    }
}
