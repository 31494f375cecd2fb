package app.camera;

import android.util.Range;

import cameraimpl.QuirkSet;

import quirk.FpsRangeQuirk;

/**
 * range is null when the quirk set has no FpsRangeQuirk, so readers must handle null.
 */
public final class FpsRangeHolder {
    public final Range<Integer> range;
    public FpsRangeHolder(QuirkSet cameraCharacteristicsCompat) {
        FpsRangeQuirk quirk = (FpsRangeQuirk) cameraCharacteristicsCompat.get(FpsRangeQuirk.class);
        if (quirk == null) {
            this.range = null;
        } else {
            this.range = quirk.fpsRange;
        }
    }
}
