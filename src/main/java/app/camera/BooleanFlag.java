/*
 * Holds a mutable flag that is either set directly or taken from whether the given quirk set
 * contains the torch-as-flash quirk.
 */
package app.camera;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;

import androidx.camera.core.impl.Quirks;

public final class BooleanFlag {
    public boolean enabled;

    public BooleanFlag(Quirks cameraCharacteristicsCompat) {
        this.enabled = cameraCharacteristicsCompat.contains(UseTorchAsFlashQuirk.class);
    }
    public BooleanFlag(boolean z){this.enabled = z;}
}
