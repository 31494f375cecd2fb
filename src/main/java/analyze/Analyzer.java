package analyze;

import androidx.camera.core.ImageProxy;

import com.google.zxing.Result;

/**
 * Reads a code out of one camera frame.
 */
public interface Analyzer {

    /** Returns the decoded code, or null when the frame holds none. */
    Result analyze(ImageProxy image);

    /**
     * Marks a receiver of the scanner's results; the Decoder posts each result to the scan's
     * LiveData, which this receiver observes.
     */
    interface ResultCallback {
    }
}
