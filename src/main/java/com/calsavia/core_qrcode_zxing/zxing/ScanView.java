/*
 * Each start builds a fresh Decoder that posts codes into results and opens the camera with a
 * single analysis thread; when the device reports the bound camera, it is stored here and in
 * ScanCamera and the flags are reset. Results are observed on the activity's lifecycle by
 * ScanResultObserver. handleResult gives feedback, asks the listener, and restarts decoding when
 * the code is not taken. stop undoes start, and release also ends the analysis thread.
 */
package com.calsavia.core_qrcode_zxing.zxing;

import android.view.ScaleGestureDetector;

import androidx.activity.ComponentActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analyze.Decoder;
import analyze.QrCodeAnalyzer;
import barcode.scan.ScanResultObserver;
import barcode.scan.ScanTouchListener;

/**
 * Opens the camera (ScanCamera.device) with its preview in a PreviewView, decodes its frames and
 * hands the first code to the listener. Tap focuses, pinch zooms.
 */
public final class ScanView implements ScanController {
    public final PreviewView previewView;
    public Camera camera;
    public Decoder decoder;
    public ScanController.ScanViewListener listener;
    public boolean isHandled;
    public boolean isRunning;
    public boolean focusTapPending;
    public float tapDownX;
    public float tapDownY;
    public long tapDownTime;

    private final ComponentActivity activity;
    private final ScanCamera scanCamera;
    private final MutableLiveData<Result> results = new MutableLiveData<>();
    /**
     * One thread, so frames are analysed one at a time in arrival order.
     */
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    private Runnable closeCamera;

    public ScanView(ComponentActivity activity, PreviewView previewView, ScanCamera scanCamera) {
        this.activity = activity;
        this.previewView = previewView;
        this.scanCamera = scanCamera;
        // LiveData delivers on the main thread, only while the activity is at least started, and
        // drops the observer when the activity is destroyed.
        results.observe(activity, new ScanResultObserver(this));
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Before the camera is bound, or after stop, a pinch is not consumed.
                        if (camera == null) {
                            return false;
                        }
                        ZoomState zoom = camera.getCameraInfo().getZoomState().getValue();
                        if (zoom == null) {
                            return false;
                        }
                        float ratio = zoom.getZoomRatio() * detector.getScaleFactor();
                        // Scales the current ratio and clamps it to the camera's range: 2.0 times
                        // a factor of 1.5 gives 3.0, cut to 2.5 if that is the maximum.
                        ratio = Math.max(zoom.getMinZoomRatio(), Math.min(zoom.getMaxZoomRatio(), ratio));
                        camera.getCameraControl().setZoomRatio(ratio);
                        return true;
                    }
                });
        previewView.setOnTouchListener(new ScanTouchListener(this, scaleDetector));
    }

    @Override
    public void start() {
        decoder = new Decoder(new QrCodeAnalyzer(), results);
        closeCamera = ScanCamera.device.open(activity, previewView, analysisExecutor, decoder, bound -> {
            camera = bound;
            if (scanCamera != null) {
                scanCamera.camera = bound;
            }
            isHandled = false;
            // Running is set only once the camera is bound, not when start returns.
            isRunning = true;
        });
    }

    @Override
    public void stop() {
        isRunning = false;
        if (decoder != null) {
            decoder.stop();
        }
        if (closeCamera != null) {
            closeCamera.run();
            // Nulled so a second stop does not close the camera again.
            closeCamera = null;
        }
        camera = null;
        if (scanCamera != null) {
            scanCamera.camera = null;
        }
    }

    public void release() {
        stop();
        // No further tasks are accepted; a frame already queued may still finish.
        analysisExecutor.shutdown();
    }

    /**
     * Gives the result feedback (beep, vibration), then the listener. When nobody takes it,
     * scanning goes on.
     */
    public void handleResult(Result result) {
        if (scanCamera != null) {
            scanCamera.onResult();
        }
        // A missing listener counts as not taken.
        boolean taken = listener != null && listener.onScanResult(result);
        if (!taken) {
            synchronized (this) {
                isHandled = false;
            }
            if (decoder != null) {
                decoder.start();
            }
        }
    }
}
