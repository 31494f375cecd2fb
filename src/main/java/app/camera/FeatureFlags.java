package app.camera;

import cameraimpl.QuirkSet;

import quirk.ZslSupportQuirk;

public final class FeatureFlags {
    public final boolean hasZsl;
    public boolean enabled = false;

    public FeatureFlags(QuirkSet cameraCharacteristicsCompat) {
        // hasZsl is fixed at construction. enabled starts false, independent of the quirk set.
        this.hasZsl = cameraCharacteristicsCompat.get(ZslSupportQuirk.class) != null;
    }
}
