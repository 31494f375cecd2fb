// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): where the map's "my location" comes from.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
