package app.scan;

import com.google.zxing.NotFoundException;

import com.google.zxing.oned.OneDReader;

/**
 * Helpers for adjusting and matching run-length counts.
 */
public abstract class ScanPatternBase extends OneDReader {
    /**
     * These are scratch buffers shared by subclasses. The half-count arrays are sized from RUNS,
     * so 8 runs give two arrays of 4.
     */
    public final int[] COUNTS = new int[4];

    public final int[] RUNS = new int[8];
    public final float[] DISTANCES = new float[4];
    public final float[] WEIGHTS = new float[4];
    public final int[] firstHalfCounts = new int[RUNS.length / 2];
    public final int[] secondHalfCounts = new int[RUNS.length / 2];


    /**
     * Decrements the count at the index of the smallest weight.
     *
     * @param counts  counts to adjust
     * @param weights weights used to choose the index
     */
    public static void decrementMinIndex(int[] counts, float[] weights) {
        // Ties go to the lowest index because the comparison is strict. weights must be at least
        // as long as counts, and an empty weights array throws.
        int index = 0;
        float minRatio = weights[0];
        for (int i = 1; i < counts.length; i++) {
            float ratio = weights[i];
            if (ratio < minRatio) {
                minRatio = ratio;
                index = i;
            }
        }
        --counts[index];
    }

    /**
     * Increments the count at the index of the greatest weight.
     *
     * @param counts  counts to adjust
     * @param weights weights used to choose the index
     */
    public static void incrementMaxIndex(int[] counts, float[] weights) {
        // Same tie rule as decrementMinIndex: the first greatest weight wins.
        int index = 0;
        float maxRatio = weights[0];
        for (int i = 1; i < counts.length; i++) {
            float ratio = weights[i];
            if (ratio > maxRatio) {
                maxRatio = ratio;
                index = i;
            }
        }
        ++counts[index];
    }

    /**
     * Is 'counts' array describe a valid "runs" pattern?
     *
     * @return true, if this is probably correct runs
     */
    public static boolean isValidPattern(int[] counts) {
        // The ratio uses only the first four counts, but min and max are taken across all of them.
        // Example {8, 9, 2, 2}: 17/21 ≈ 0.81 is in range, and max 9 < min 2 × 10, so true.
        int baseSize = counts[0] + counts[1];
        float ratio = (float) baseSize / (baseSize + counts[2] + counts[3]);
        if (ratio < 0.7916667F || ratio > 0.89285713F) {
            return false;
        }
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        // A zero count always fails here. All-zero counts give a NaN ratio that slips past the
        // range test, so only this line rejects them.
        return max < min * 10;
    }

    /**
     * Looks for the first pattern in {@code all} that matches {@code smellsLikeValid} closely enough.
     *
     * @return index of the match or throws a {@link NotFoundException}
     */
    public static int findClosestPattern(int[] smellsLikeValid, int[][] all) throws NotFoundException {
        // Returns the first pattern under the threshold, not the lowest-error one, so the order of
        // all decides. An empty all throws.
        for (int i = 0; i < all.length; i++) {
            int[] pattern = all[i];
            float error = OneDReader.patternMatchVariance(smellsLikeValid, pattern, 0.45f);
            if (error < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
