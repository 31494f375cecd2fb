// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): a geographic point.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.io.Serializable;

/**
 * Keeps coordinates as given; altitude defaults to 0.0 and toString omits it.
 */
public final class LatLng implements Serializable {
    public double latitude;
    public double longitude;
    public double altitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, 0.0);
    }

    public LatLng(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
