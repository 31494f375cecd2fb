// Stand-in for the Tencent map SDK (com.tencent.map:tencent-map-vector-sdk): map control switches (kept as flags; the stand-in draws no controls).
package com.tencent.tencentmap.mapsdk.maps;

/**
 * Keeps each switch as a plain field its getter returns; all start off except the scale-view fade.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled;
    private boolean compassEnabled;
    private boolean scaleViewEnabled;
    private boolean scaleViewFadeEnable = true;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isScaleViewEnabled() {
        return scaleViewEnabled;
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }

    public boolean isScaleViewFadeEnable() {
        return scaleViewFadeEnable;
    }

    public void setScaleViewFadeEnable(boolean enable) {
        scaleViewFadeEnable = enable;
    }
}
