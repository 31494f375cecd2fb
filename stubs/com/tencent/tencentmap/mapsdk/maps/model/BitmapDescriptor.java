// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): a marker icon (the stand-in keeps only the colour hue).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    public float getHue() {
        return hue;
    }
}
