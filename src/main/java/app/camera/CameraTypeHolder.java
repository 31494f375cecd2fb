/*
 * A general holder whose int type decides how its two untyped slots are read. Type 3 starts with
 * an AtomicReference and an ArraySet. The size-quirk constructor uses type 0 and holds a size-list
 * quirk with its allowed sizes. The third constructor holds a BitMatrix and a companion object
 * under a caller-chosen type. equals, hashCode and toString behave like an androidx Pair only for
 * type 2; every other type uses Object identity.
 */
package app.camera;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import cameraimpl.SurfaceConfig;
import cameraimpl.SurfaceConfigImpl;


import com.google.zxing.common.BitMatrix;

import androidx.core.util.Pair;

import quirk.SizeListQuirk;

import androidx.collection.ArraySet;

public class CameraTypeHolder {
    /**
     * Set once by the constructor; it selects the branch in the overridden Object methods.
     */
    public final int type;

    public Object first;
    public Object second;


    public CameraTypeHolder(int i) {
        this.type = i;
        if (i == 3) {
            first = new AtomicReference<>();
            second = new ArraySet<>();
        }
    }

    /**
     * Copies the quirk's sizes into a HashSet, so isSizeSupported checks by Size equality. A null
     * quirk gives an empty set.
     */
    public CameraTypeHolder(SizeListQuirk sizeQuirk) {
        this.type = 0;
        this.first = sizeQuirk;
        this.second = sizeQuirk != null ? new HashSet<>(new ArrayList(sizeQuirk.sizes)) : Collections.emptySet();
    }

    /**
     * A null config is rejected, and a missing quirk means no restriction. Otherwise the config's
     * width and height must match a listed size. For example, with sizes {1920x1080}, a 1280x720
     * config returns false.
     */
    public final boolean isSizeSupported(SurfaceConfig config) {
        if (config == null) {
            return false;
        }
        SizeListQuirk sizeQuirk = (SizeListQuirk) first;
        if (sizeQuirk == null) {
            return true;
        }
        SurfaceConfigImpl configImpl = (SurfaceConfigImpl) config;
        return ((Set) second).contains(new Size(configImpl.width, configImpl.height));
    }
    public CameraTypeHolder(BitMatrix bitMatrix, Object obj, int i){
        this.type = i;
        this.first = bitMatrix;
        this.second = obj;
    }

    /**
     * Both branches return the first slot cast to BitMatrix, whatever the type.
     */
    public final BitMatrix getResult() {
        switch (type) {
            case 4:
                return (BitMatrix) first;
            default:
                return (BitMatrix) first;
        }
    }

    public final int hashCode() {
        switch (this.type) {
            case 2:
                Object firstValue = this.first;
                int secondHash = 0;
                int firstHash = firstValue == null ? 0 : firstValue.hashCode();
                Object secondValue = this.second;
                if (secondValue != null) {
                    secondHash = secondValue.hashCode();
                }
                // XOR of the two hashes, with null counted as 0, which matches how an androidx
                // Pair with the same contents hashes. For example, two null slots give 0.
                return firstHash ^ secondHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Under type 2, only an androidx Pair can be equal: both its elements must be identical to
     * this holder's slots or equal by the pair element's own equals. Another CameraTypeHolder is
     * never equal under type 2.
     */
    public final boolean equals(Object other) {
        boolean result = true;
        switch (this.type) {
            case 2:
                if (other instanceof Pair) {
                    Pair pair = (Pair) other;
                    Object pairFirst = pair.first;
                    Object ownFirst = this.first;
                    if (pairFirst == ownFirst || (pairFirst != null && pairFirst.equals(ownFirst))) {
                        Object pairSecond = pair.second;
                        Object ownSecond = this.second;
                        if (pairSecond == ownSecond) {
                            return result;
                        }
                        if (pairSecond == null || !pairSecond.equals(ownSecond)) {
                            result = false;
                        }
                        return result;
                    }
                }
                return false;
            default:
                return super.equals(other);
        }
    }

    /**
     * Under type 2 it renders both slots, for example "Pair{abc null}".
     */
    public final String toString() {
        switch (this.type) {
            case 2:
                StringBuilder builder = new StringBuilder("Pair{");
                builder.append(String.valueOf(this.first));
                builder.append(" ");
                builder.append(String.valueOf(this.second));
                builder.append("}");
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
