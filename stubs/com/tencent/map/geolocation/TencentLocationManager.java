// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): location updates, here taken from the platform LocationManager (GPS and network
// providers); a location's city is that of the nearest place the search stand-in knows. Return codes: 0 requested, 1 no location permission, 2 no provider enabled.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.tencent.lbssearch.TencentSearch;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {

    private static volatile TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    private final LocationManager platform;
    private final Map<TencentLocationListener, LocationListener> registered = new HashMap<>();
    private TencentLocation lastKnown;

    private TencentLocationManager(Context context) {
        platform = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TencentLocationManager.class) {
                if (instance == null) {
                    instance = new TencentLocationManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The flag is stored but never read, so this stub locates without the user's consent, whereas
     * the real SDK refuses to locate until consent is given.
     */
    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request == null ? TencentLocationRequest.create() : request, listener, looper, false);
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request == null ? TencentLocationRequest.create() : request, listener, looper, true);
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener platformListener = registered.remove(listener);
        if (platformListener != null && platform != null) {
            platform.removeUpdates(platformListener);
        }
    }

    public TencentLocation getLastKnownLocation() {
        if (lastKnown == null && platform != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    Location location = platform.getLastKnownLocation(provider);
                    if (location != null) {
                        lastKnown = new FixLocation(location);
                        break;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                }
            }
        }
        return lastKnown;
    }

    private int request(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean single) {
        if (platform == null) {
            return 2;
        }
        removeUpdates(listener);
        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastKnown = new FixLocation(location);
                if (single) {
                    removeUpdates(listener);
                }
                listener.onLocationChanged(lastKnown, TencentLocation.ERROR_OK, "OK");
            }

            @Override
            public void onProviderEnabled(String provider) {
                listener.onStatusUpdate(provider, 1, "enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                listener.onStatusUpdate(provider, 0, "disabled");
            }
        };
        boolean any = false;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (platform.isProviderEnabled(provider)) {
                    platform.requestLocationUpdates(provider, request.getInterval(), 0f, platformListener,
                            looper != null ? looper : Looper.getMainLooper());
                    any = true;
                }
            }
        } catch (SecurityException e) {
            platform.removeUpdates(platformListener);
            return 1;
        }
        if (!any) {
            return 2;
        }
        registered.put(listener, platformListener);
        return 0;
    }

    private static final class FixLocation implements TencentLocation {
        private final Location location;

        FixLocation(Location location) {
            this.location = location;
        }

        @Override
        public float getAccuracy() {
            return location.getAccuracy();
        }

        @Override
        public double getAltitude() {
            return location.getAltitude();
        }

        @Override
        public float getBearing() {
            return location.getBearing();
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public float getSpeed() {
            return location.getSpeed();
        }

        @Override
        public long getTime() {
            return location.getTime();
        }

        @Override
        public String getCity() {
            return TencentSearch.cityNear(location.getLatitude(), location.getLongitude());
        }
    }
}
