/*
 * Holds a shared area comparator and a 320x240 default size as statics. Each instance also holds
 * the device's repeating-stream constraint quirk, which is null when the device lacks it.
 */
package app.camera;

import android.util.Size;

import androidx.camera.core.impl.utils.CompareSizesByArea;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class ConstantsHolder {
    /**
     * Constructed with reverse set to false, so sizes sort by ascending area.
     */
    public static final CompareSizesByArea DEFAULT_CONFIG = new CompareSizesByArea(false);
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public final RepeatingStreamConstraintForVideoRecordingQuirk streamConfig;

    public ConstantsHolder() {
        this.streamConfig = DeviceQuirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
