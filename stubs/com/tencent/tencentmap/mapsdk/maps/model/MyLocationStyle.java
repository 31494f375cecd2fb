// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): how the "my location" dot behaves.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
