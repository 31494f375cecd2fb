/*
 * Passes a decoded zxing Result to the scan view only while the view is running and has not yet
 * handled one. The first such result sets isHandled, stops the decoder and goes to handleResult,
 * and later or null results are dropped.
 */
package barcode.scan;

import analyze.Analyzer;
import analyze.Decoder;

import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.calsavia.core_qrcode_zxing.zxing.ScanController;
import com.calsavia.core_qrcode_zxing.zxing.ScanView;

public final class ScanResultObserver implements Observer, Analyzer.ResultCallback {
    public final ScanView scanView;

    public ScanResultObserver(ScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanView scanView = this.scanView;
        Result result = (Result) obj;
        if (result != null) {
            // Locking the view makes the check and the setting of isHandled one step, so two
            // results delivered here at once are not both handled.
            synchronized (scanView) {
                if (!scanView.isHandled && scanView.isRunning) {
                    scanView.isHandled = true;
                    Decoder decoder = scanView.decoder;
                    if (decoder != null) {
                        decoder.stop();
                    }
                    scanView.handleResult(result);
                }
            }
            return;
        }
        ScanController.ScanViewListener scanViewListener = scanView.listener;
    }

}
