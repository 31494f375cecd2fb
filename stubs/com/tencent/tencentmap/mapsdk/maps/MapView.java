// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): a plain View that holds the camera position and the markers in memory and draws
// the markers as dots around the camera target (Web Mercator at the camera zoom); no tiles.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The real MapView gives its map through getMap() and expects the host's lifecycle calls; this
 * view is itself the TencentMap and needs none of them.
 */
public class MapView extends View implements TencentMap {

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.39747), 15f);
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    @Override
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * Moves the camera at once; the callback and the camera listener hear of it on the main thread, once the view is laid out
     * (as the real animation ends after the map has its size), so that screen points of the new camera are known.
     */
    @Override
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(target, zoom);
        // Every move completes at once, so onCancel is never called here, while a real animation
        // cut short by another camera move reports onCancel.
        post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(cameraPosition);
                cameraChangeListener.onCameraChangeFinished(cameraPosition);
            }
            if (callback != null) {
                callback.onFinish();
            }
            invalidate();
        });
    }

    @Override
    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            source.activate(location -> {
                myLocation = location;
                invalidate();
            });
        }
    }

    @Override
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @Override
    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    @Override
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    @Override
    public Projection getProjection() {
        return new Projection(this);
    }

    @Override
    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    @Override
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    @Override
    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        boolean was = myLocationEnabled;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled && !was) {
                setLocationSource(locationSource);
            } else if (!enabled && was) {
                locationSource.deactivate();
            }
        }
    }

    /** Pixel position of a point on a Web Mercator world 256 * 2^zoom wide, relative to the camera target at the view centre. */
    Point toScreen(LatLng latLng) {
        double scale = 256.0 * Math.pow(2.0, cameraPosition.zoom);
        double x = worldX(latLng.longitude, scale) - worldX(cameraPosition.target.longitude, scale);
        double y = worldY(latLng.latitude, scale) - worldY(cameraPosition.target.latitude, scale);
        return new Point((int) Math.round(getWidth() / 2.0 + x), (int) Math.round(getHeight() / 2.0 + y));
    }

    private static double worldX(double lng, double scale) {
        return (lng + 180.0) / 360.0 * scale;
    }

    private static double worldY(double lat, double scale) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            Point p = marker.isFixingPointEnable() ? marker.getFixingPoint() : toScreen(marker.getPosition());
            paint.setColor(Color.HSVToColor(new float[]{marker.getOptions().getIcon().getHue(), 1f, 1f}));
            canvas.drawCircle(p.x, p.y, r, paint);
        }
        if (myLocationEnabled && myLocation != null) {
            Point p = toScreen(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p.x, p.y, r / 2, paint);
        }
    }
}
