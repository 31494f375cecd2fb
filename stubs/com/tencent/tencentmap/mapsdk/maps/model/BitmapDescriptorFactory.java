// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): marker icons.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
