package com.calsavia.core_qrcode_zxing.zxing;

import android.view.ScaleGestureDetector;

import androidx.activity.ComponentActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analyze.Decoder;
import analyze.QrCodeAnalyzer;
import barcode.scan.ScanResultObserver;
import barcode.scan.ScanTouchListener;

/**
 * Binds the back camera's preview and frame analysis to a PreviewView, decodes the frames and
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
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    private ProcessCameraProvider cameraProvider;

    public ScanView(ComponentActivity activity, PreviewView previewView, ScanCamera scanCamera) {
        this.activity = activity;
        this.previewView = previewView;
        this.scanCamera = scanCamera;
        results.observe(activity, new ScanResultObserver(this));
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        if (camera == null) {
                            return false;
                        }
                        ZoomState zoom = camera.getCameraInfo().getZoomState().getValue();
                        if (zoom == null) {
                            return false;
                        }
                        float ratio = zoom.getZoomRatio() * detector.getScaleFactor();
                        ratio = Math.max(zoom.getMinZoomRatio(), Math.min(zoom.getMaxZoomRatio(), ratio));
                        camera.getCameraControl().setZoomRatio(ratio);
                        return true;
                    }
                });
        previewView.setOnTouchListener(new ScanTouchListener(this, scaleDetector));
    }

    @Override
    public void start() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
            } catch (Exception e) {
                return;
            }
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageAnalysis analysis = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build();
            decoder = new Decoder(new QrCodeAnalyzer(), results);
            analysis.setAnalyzer(analysisExecutor, decoder);
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            if (scanCamera != null) {
                scanCamera.camera = camera;
            }
            isHandled = false;
            isRunning = true;
        }, ContextCompat.getMainExecutor(activity));
    }

    @Override
    public void stop() {
        isRunning = false;
        if (decoder != null) {
            decoder.stop();
        }
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        camera = null;
        if (scanCamera != null) {
            scanCamera.camera = null;
        }
    }

    public void release() {
        stop();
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
