// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): the map interface the app calls.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.map.sdk.comps.mylocation.IMyLocation;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

/**
 * Declares only the members the app uses; the real interface has many more, such as setters for
 * the drag and POI-click listeners below.
 */
public interface TencentMap extends IMyLocation {

    interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    interface OnMapPoiClickListener {
        void onClicked(MapPoi mapPoi);
    }

    CameraPosition getCameraPosition();

    void animateCamera(CameraUpdate update, CancelableCallback callback);

    void setLocationSource(LocationSource source);

    UiSettings getUiSettings();

    void setOnCameraChangeListener(OnCameraChangeListener listener);

    Marker addMarker(MarkerOptions options);

    Projection getProjection();

    MyLocationStyle getMyLocationStyle();

    void setMyLocationStyle(MyLocationStyle style);
}
