/*
 * Looks up the torch-flash-required-for-3A quirk once; isEnabled reports whether the quirk set
 * contained it.
 */
package app.camera;

import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

public final class OptionalFlash {
    public final TorchFlashRequiredFor3aUpdateQuirk flash;

    public OptionalFlash(Quirks cameraCharacteristicsCompat) {
        this.flash = cameraCharacteristicsCompat.get(TorchFlashRequiredFor3aUpdateQuirk.class);
    }

    public final boolean isEnabled() {
        return flash != null;
    }
}
