package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.List;

import app.core.CallbackDispatcher;
import session.SessionHandle;

import util.CoreUtils;

import cameraimpl.QuirkSet;
import cameraimpl.SurfaceHandle;

import adapter.FutureAdapter;

import concurrent.ObservableFuture;

import future.ChainedFuture;
import future.FutureUtils;

import params.OutputSessionConfig;

import quirk.CaptureStartQuirk;

public final class CaptureSessionController {

    public final Object lock = new Object();

    /**
     * Holds the completer while the first capture start is awaited. It is nulled after completing
     * or cancelling, so each completer resolves at most once.
     */
    public FutureAdapter.Completion<Void> pendingCompleter;
    public boolean isCapturing;

    public final boolean supportsCallback;
    public final ObservableFuture<Void> initFuture;

    // Resolves the pending completer once the first capture starts or the sequence is aborted.
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int i) {
            FutureAdapter.Completion<Void> completer = CaptureSessionController.this.pendingCompleter;
            if (completer != null) {
                // Cancelling instead of completing lets waiters tell an aborted sequence from a
                // started one.
                completer.cancel();
                CaptureSessionController.this.pendingCompleter = null;
            }
        }

        public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long j, long j2) {
            FutureAdapter.Completion<Void> completer = CaptureSessionController.this.pendingCompleter;
            if (completer != null) {
                completer.complete(null);
                CaptureSessionController.this.pendingCompleter = null;
            }
        }
    };

    public CaptureSessionController(QuirkSet cameraCharacteristicsCompat) {
        boolean hasQuirk = cameraCharacteristicsCompat.contains(CaptureStartQuirk.class);
        this.supportsCallback = hasQuirk;

        // Without the quirk the future is already done, so nothing waits for a capture start. With
        // it, the future comes from FutureAdapter and a CallbackDispatcher bound to this
        // controller.
        initFuture = hasQuirk ? FutureAdapter.create(new CallbackDispatcher(this, 4)) : FutureUtils.immediate(null);
    }
    /**
     * The new session opens only after every opening future in list2 finishes. The direct executor
     * runs the opening on whichever thread completes them.
     */
    public final ObservableFuture<Void> openCaptureSession(CameraDevice cameraDevice, OutputSessionConfig outputConfig, List<SurfaceHandle> list, List<SessionHandle> list2, SessionCallback sessionCallback) {
        ArrayList arrayList = new ArrayList();
        for (SessionHandle session : list2) {
            arrayList.add(session.getOpeningFuture());
        }

        return ChainedFuture.from(FutureUtils.allOf(arrayList)).thenAsync(new CaptureSessionMapper(sessionCallback, cameraDevice, outputConfig, list), CoreUtils.directExecutor());
    }

    @FunctionalInterface
    public interface SessionCallback {}
}
