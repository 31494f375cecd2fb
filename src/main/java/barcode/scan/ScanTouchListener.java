package barcode.scan;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.calsavia.core_qrcode_zxing.zxing.ScanView;

import java.util.Objects;

import l0.g_2;

import logging.Logger;

import u.d_2;
import u.j_2;
import u.o0_2;
import u.p0_2;
import u.y_2;

/**
 * A single-finger tap focuses and meters at the tapped point. Every event is also passed to the
 * scale detector for pinch zoom.
 */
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
        if (event.getPointerCount() == 1) {
            int action = event.getAction();
            // 0, 1 and 2 are MotionEvent's DOWN, UP and MOVE. With more than one pointer, tap
            // state is neither set nor cleared.
            if (action == 0) {
                scanView.focusTapPending = true;
                scanView.tapDownX = event.getX();
                scanView.tapDownY = event.getY();
                scanView.tapDownTime = System.currentTimeMillis();
            } else if (action != 1) {
                if (action == 2) {
                    // a move of 20 or more from the down position cancels the tap
                    if (!(d_2.t0(scanView.tapDownX, scanView.tapDownY, event.getX(), event.getY()) < 20.0f)) {
                        z = false;
                    }
                    scanView.focusTapPending = z;
                }
            } else if (scanView.focusTapPending && scanView.tapDownTime + 150 > System.currentTimeMillis()) {
                float x = event.getX();
                float y = event.getY();
                // With no camera bound, the tap is dropped without feedback.
                if (scanView.camera != null) {
                    Logger.log("startFocusAndMetering:" + x + "," + y);
                    p0_2 meteringPointFactory = scanView.previewView.getMeteringPointFactory();
                    Objects.requireNonNull(meteringPointFactory);
                    g_2 previewFactory = (g_2) meteringPointFactory;
                    float[] coords = {x, y};
                    PointF pointF;
                    // map the tapped view position through the preview transform, if there is one
                    synchronized (previewFactory) {
                        Matrix matrix = previewFactory.c;
                        if (matrix == null) {
                            // With no transform, the factory's fixed point g_2.d is used instead
                            // of the tapped position.
                            pointF = g_2.d;
                        } else {
                            matrix.mapPoints(coords);
                            pointF = new PointF(coords[0], coords[1]);
                        }
                    }
                    o0_2 meteringPoint = new o0_2(pointF.x, pointF.y, meteringPointFactory.a);
                    j_2 cameraControl = scanView.camera.c();
                    y_2.a_2 actionBuilder = new y_2.a_2(meteringPoint);
                    cameraControl.b(new y_2(actionBuilder));
                }
            }
        }
        // The result comes from the scale detector, so tap handling alone never decides whether
        // the event is consumed.
        return scaleDetector.onTouchEvent(event);
    }
}
