// Stand-in for the Tencent map search SDK (com.tencent.lbssearch): a place search by keyword, in a city (region) and/or around a point.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    private final String keyword;
    private String region;
    private LatLng location;

    public SearchParam(String keyword) {
        this.keyword = keyword;
    }

    public SearchParam region(String region) {
        this.region = region;
        return this;
    }

    public SearchParam location(LatLng location) {
        this.location = location;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }

    public LatLng getLocation() {
        return location;
    }
}
