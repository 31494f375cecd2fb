package app.camera;

import java.util.List;

import quirk.CameraSurfaceCloseQuirk;
import quirk.DeviceSurfaceCloseQuirk;
import quirk.SurfaceCloseQuirk;

import util.LogUtil;

import cameraimpl.QuirkSet;
import cameraimpl.SurfaceHandle;

public final class DeferrableSurfaceCloser {
    public final boolean hasDeviceCloseQuirk;
    public final boolean hasCameraCloseQuirk;
    public final boolean hasSurfaceCloseQuirk;

    /**
     * The device quirk is read from the second set and the camera and surface quirks from the
     * first, so argument order matters.
     */
    public DeferrableSurfaceCloser(QuirkSet cameraCharacteristicsCompat, QuirkSet cameraCharacteristicsCompat2) {
        this.hasDeviceCloseQuirk = cameraCharacteristicsCompat2.contains(DeviceSurfaceCloseQuirk.class);
        this.hasCameraCloseQuirk = cameraCharacteristicsCompat.contains(CameraSurfaceCloseQuirk.class);
        this.hasSurfaceCloseQuirk = cameraCharacteristicsCompat.contains(SurfaceCloseQuirk.class);
    }

    public final void closeSurfaces(List<SurfaceHandle> list) {
        // Closes every surface if any quirk is present. A null list or no quirk does nothing and
        // logs nothing.
        if ((this.hasDeviceCloseQuirk || this.hasCameraCloseQuirk || this.hasSurfaceCloseQuirk) && list != null) {
            for (SurfaceHandle surface : list)
                surface.close();
            LogUtil.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
