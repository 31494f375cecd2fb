/*
 * Caches the target auto-exposure frame-rate range from the AE FPS range quirk. range stays null
 * when the quirk set lacks that quirk.
 */
package app.camera;

import android.util.Range;

import androidx.camera.core.impl.Quirks;

import androidx.camera.core.internal.compat.quirk.AeFpsRangeQuirk;

public final class FpsRangeHolder {
    public final Range<Integer> range;
    public FpsRangeHolder(Quirks cameraCharacteristicsCompat) {
        AeFpsRangeQuirk quirk = cameraCharacteristicsCompat.get(AeFpsRangeQuirk.class);
        if (quirk == null) {
            this.range = null;
        } else {
            this.range = quirk.getTargetAeFpsRange();
        }
    }
}
