package com.calsavia.core_qrcode_zxing.zxing;

import com.google.zxing.Result;

/**
 * A camera scan that can be started and stopped.
 */
public interface ScanController {

    void start();

    void stop();

    /** Hears of each decoded code. */
    interface ScanViewListener {
        /** Returns true when the result is taken and scanning should stay stopped. */
        boolean onScanResult(Result result);
    }
}
