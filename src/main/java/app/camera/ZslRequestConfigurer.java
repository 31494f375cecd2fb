package app.camera;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import interop.CaptureOptions;

import quirk.DeviceQuirkLookup;
import quirk.ZslControlQuirk;

public final class ZslRequestConfigurer {

    @SuppressLint("NewApi")
    public final void configureZsl(int mode, CaptureOptions.Builder builder) {
        if ((ZslControlQuirk) DeviceQuirkLookup.get(ZslControlQuirk.class) == null) {
            return;
        }
        if (mode != 0) {
            if (mode == 1) {
                builder.setOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
            }
        } else {
            builder.setOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
        }

    }
}
