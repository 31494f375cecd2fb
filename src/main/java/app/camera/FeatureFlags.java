/*
 * Records at construction whether the ZSL-disabler quirk is present, alongside a separate mutable
 * enabled flag that starts false.
 */
package app.camera;

import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

public final class FeatureFlags {
    public final boolean hasZsl;
    public boolean enabled = false;

    public FeatureFlags(Quirks cameraCharacteristicsCompat) {
        this.hasZsl = cameraCharacteristicsCompat.get(ZslDisablerQuirk.class) != null;
    }
}
