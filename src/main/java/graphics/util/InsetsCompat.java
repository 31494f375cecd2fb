/*
 * Immutable four-sided inset value with value equality, convertible from a Rect or platform Insets
 * and back. Every factory goes through of(), which hands back the shared EMPTY instance for
 * all-zero sides, so zero insets allocate nothing; equality still compares fields, not identity.
 */
package graphics.util;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {

    /**
     * Returned by of() whenever all four sides are zero.
     */
    public static final InsetsCompat EMPTY = new InsetsCompat(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Per-side maximum, so (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     */
    public static InsetsCompat union(InsetsCompat a, InsetsCompat b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsCompat(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches the exact class only, so a subclass instance is never equal.
        if (o == null || InsetsCompat.class != o.getClass()) {
            return false;
        }
        InsetsCompat that = (InsetsCompat) o;
        return bottom == that.bottom && left == that.left && right == that.right && top == that.top;
    }

    @Override
    public int hashCode() {
        // Order-sensitive 31-based hash: (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((left * 31) + top) * 31) + right) * 31) + bottom;
    }

    @Override
    public String toString() {
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + '}';
    }

    public static InsetsCompat fromRect(Rect r) {
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static InsetsCompat fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public static final class PlatformHelper {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }

    /**
     * Builds a new platform Insets with the same four sides through the nested helper.
     */
    public Insets toPlatformInsets() {
        return PlatformHelper.of(left, top, right, bottom);
    }
}
