/*
 * Reports whether a batch of capture requests asks the auto-exposure system for flash. It answers
 * yes only on devices that carry the still-capture flash stop-repeating quirk.
 */
package app.camera;

import android.hardware.camera2.CaptureRequest;

import java.util.List;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

public final class AeModeChecker {
    /**
     * Looked up once, when the instance is built; it does not change afterwards.
     */
    public final boolean hasAeSupport = DeviceQuirks.get(StillCaptureFlashStopRepeatingQuirk.class) != null;

    public AeModeChecker() {
    }

    /**
     * Returns false when the quirk is absent, when enabled is false, or when the list is empty.
     * Otherwise it returns true as soon as any request's AE mode is 2 or 3, the auto-flash and
     * always-flash modes.
     */
    public final boolean hasAeModeRequest(List<CaptureRequest> list, boolean enabled) {
        if (hasAeSupport && enabled) {
            for (CaptureRequest captureRequest : list) {
                int intValue = ((Integer) captureRequest.get(CaptureRequest.CONTROL_AE_MODE)).intValue();
                if (intValue == 2 || intValue == 3) {
                    return true;
                }
            }
        }
        return false;
    }
}
