/*
 * Closes a list of deferrable surfaces, but only when at least one of three quirks is present.
 * Without any of them, or with a null list, closeSurfaces does nothing.
 */
package app.camera;

import java.util.List;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import app.util.LogUtil;


public final class DeferrableSurfaceCloser {
    public final boolean hasDeviceCloseQuirk;
    public final boolean hasCameraCloseQuirk;
    public final boolean hasSurfaceCloseQuirk;

    /**
     * The order of the arguments matters: the secondary-session quirk is read from the second
     * quirk set, and the other two from the first.
     */
    public DeferrableSurfaceCloser(Quirks cameraCharacteristicsCompat, Quirks cameraCharacteristicsCompat2) {
        this.hasDeviceCloseQuirk = cameraCharacteristicsCompat2.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
        this.hasCameraCloseQuirk = cameraCharacteristicsCompat.contains(PreviewOrientationIncorrectQuirk.class);
        this.hasSurfaceCloseQuirk = cameraCharacteristicsCompat.contains(TextureViewIsClosedQuirk.class);
    }

    /**
     * Closes each surface in list order and then logs once. An empty list still produces the log
     * line when any quirk is set.
     */
    public final void closeSurfaces(List<DeferrableSurface> list) {
        if ((this.hasDeviceCloseQuirk || this.hasCameraCloseQuirk || this.hasSurfaceCloseQuirk) && list != null) {
            for (DeferrableSurface surface : list)
                surface.close();
            LogUtil.d("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
