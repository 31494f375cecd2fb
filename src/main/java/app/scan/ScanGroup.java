/*
 * Bundles a key and a bit array with two same-row endpoints held as zxing ResultPoints; equality
 * and hashing use the key alone.
 */
package app.scan;

import com.google.zxing.ResultPoint;

public final class ScanGroup {

    public final int key;
    public final int[] bits;
    // left and right points, both on the given row
    public final ResultPoint[] points;

    public ScanGroup(int key, int[] bits, int left, int right, int row) {
        this.key = key;
        // The array is kept as passed, not copied, so later writes by the caller show here.
        this.bits = bits;
        this.points = new ResultPoint[]{new ResultPoint(left, row), new ResultPoint(right, row)};
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ScanGroup)) {
            return false;
        }
        ScanGroup other = (ScanGroup) object;
        // Groups with the same key are equal even when bits or points differ, so a HashSet keeps
        // only the first added.
        return this.key == other.key;
    }

    @Override
    public int hashCode() {
        return key;
    }
}
