/*
 * Sets the zero-shutter-lag capture-request option only on devices with the Pixel HDR+
 * image-capture quirk. Mode 0 turns ZSL on, mode 1 turns it off, and any other mode leaves the
 * builder unchanged.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class ZslRequestConfigurer {

    @SuppressLint("NewApi")
    public final void configureZsl(int mode, Camera2ImplConfig.Builder builder) {
        if (DeviceQuirks.get(ImageCapturePixelHDRPlusQuirk.class) == null) {
            return;
        }
        if (mode != 0) {
            if (mode == 1) {
                builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.FALSE);
            }
        } else {
            builder.setCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL, Boolean.TRUE);
        }

    }
}
