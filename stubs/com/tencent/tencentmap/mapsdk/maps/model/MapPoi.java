// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): a point of interest tapped on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MapPoi {
    public String name;
    public LatLng position;
}
