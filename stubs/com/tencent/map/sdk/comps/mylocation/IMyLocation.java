// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the "my location" switch of a map.
package com.tencent.map.sdk.comps.mylocation;

public interface IMyLocation {
    boolean isMyLocationEnabled();

    void setMyLocationEnabled(boolean enabled);
}
