/*
 * Serializable record of one place result with public mutable fields; isSelect is the selection
 * flag that the list click handler rewrites.
 */
package app.mapnav;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.Serializable;

public
final class PoiItem implements Serializable {

    public String id;
    public String name;
    public String city;
    public int source;
    public String address;
    public LatLng latLng;
    public boolean isSelect=false;

}
