package app.camera;

import quirk.EnableFlagQuirk;

import cameraimpl.QuirkSet;

public final class BooleanFlag {
    public boolean enabled;

    /**
     * True when the set contains EnableFlagQuirk. The other constructor sets the flag directly.
     */
    public BooleanFlag(QuirkSet cameraCharacteristicsCompat) {
        this.enabled = cameraCharacteristicsCompat.contains(EnableFlagQuirk.class);
    }
    public BooleanFlag(boolean z){this.enabled = z;}
}
