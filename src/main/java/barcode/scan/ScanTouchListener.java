/*
 * Turns a quick single-finger tap on the scan preview into a camera focus-and-metering request,
 * while every event also goes to the scale detector. A down stores position and time on the
 * ScanView, and a move keeps or cancels the pending tap. An up fires focus only if the tap is
 * still pending and came within 150 ms.
 */
package barcode.scan;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.calsavia.core_qrcode_zxing.zxing.ScanView;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

import java.util.Objects;

import app.util.LogUtil;

public final class ScanTouchListener implements View.OnTouchListener {

    public final ScanView scanView;

    public final ScaleGestureDetector scaleDetector;

    public ScanTouchListener(ScanView scanView, ScaleGestureDetector scaleGestureDetector) {
        this.scanView = scanView;
        this.scaleDetector = scaleGestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ScanView scanView = this.scanView;
        ScaleGestureDetector scaleDetector = this.scaleDetector;
        boolean z = true;
        // Multi-touch events skip tap tracking but still reach the scale detector, and any tap
        // state from an earlier down is left as it was.
        if (event.getPointerCount() == 1) {
            int action = event.getAction();
            // These are MotionEvent action codes: 0 down, 1 up, 2 move.
            if (action == 0) {
                scanView.focusTapPending = true;
                scanView.tapDownX = event.getX();
                scanView.tapDownY = event.getY();
                scanView.tapDownTime = System.currentTimeMillis();
            } else if (action != 1) {
                if (action == 2) {
                    // a move of 20 or more from the down position cancels the tap
                    if (!((float) Math.hypot(event.getX() - scanView.tapDownX, event.getY() - scanView.tapDownY) < 20.0f)) {
                        z = false;
                    }
                    scanView.focusTapPending = z;
                }
            } else if (scanView.focusTapPending && scanView.tapDownTime + 150 > System.currentTimeMillis()) {
                float x = event.getX();
                float y = event.getY();
                // With no bound camera the tap is dropped without a focus request.
                if (scanView.camera != null) {
                    LogUtil.d("ScanTouchListener", "startFocusAndMetering:" + x + "," + y);
                    MeteringPointFactory meteringPointFactory = scanView.previewView.getMeteringPointFactory();
                    Objects.requireNonNull(meteringPointFactory);
                    // the factory maps the tapped view position through the preview transform
                    MeteringPoint meteringPoint = meteringPointFactory.createPoint(x, y);
                    CameraControl cameraControl = scanView.camera.getCameraControl();
                    FocusMeteringAction.Builder actionBuilder = new FocusMeteringAction.Builder(meteringPoint);
                    cameraControl.startFocusAndMetering(actionBuilder.build());
                }
            }
        }
        // The listener returns the detector's result, so whether the event counts as consumed
        // depends only on the scale detector.
        return scaleDetector.onTouchEvent(event);
    }
}
