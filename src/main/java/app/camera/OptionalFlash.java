package app.camera;

import cameraimpl.QuirkSet;

import quirk.FlashQuirk;

public final class OptionalFlash {
    public final FlashQuirk flash;

    public OptionalFlash(QuirkSet cameraCharacteristicsCompat) {
        this.flash = (FlashQuirk) cameraCharacteristicsCompat.get(FlashQuirk.class);
    }

    /**
     * True only when the quirk set holds a FlashQuirk.
     */
    public final boolean isEnabled() {
        return flash != null;
    }
}
