/*
 * Coordinates opening a capture session. openCaptureSession waits for every listed session's
 * opening blocker to finish, failed ones included. It then hands the device, configuration and
 * surfaces to CaptureSessionMapper, which opens the new session. When the capture-session-stuck
 * quirk is present, the init future is built through a CallbackDispatcher. The shared capture
 * callback then completes or cancels whichever completer is pending.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.List;

import app.core.CallbackDispatcher;
import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;








public final class CaptureSessionController {

    public final Object lock = new Object();

    /**
     * Resolved at most once: the callback clears it right after completing or cancelling it.
     */
    public CallbackToFutureAdapter.Completer<Void> pendingCompleter;
    public boolean isCapturing;

    /**
     * True exactly when the stuck-session quirk is present.
     */
    public final boolean supportsCallback;
    /**
     * Already complete with null when the quirk is absent, so waiting on it never blocks.
     */
    public final ListenableFuture<Void> initFuture;

    // Resolves the pending completer once the first capture starts or the sequence is aborted.
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // An aborted sequence cancels the pending future instead of completing it.
        public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int i) {
            CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionController.this.pendingCompleter;
            if (completer != null) {
                completer.setCancelled();
                CaptureSessionController.this.pendingCompleter = null;
            }
        }

        // The first capture start after a completer is installed completes it with null.
        public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long j, long j2) {
            CallbackToFutureAdapter.Completer<Void> completer = CaptureSessionController.this.pendingCompleter;
            if (completer != null) {
                completer.set(null);
                CaptureSessionController.this.pendingCompleter = null;
            }
        }
    };

    public CaptureSessionController(Quirks cameraCharacteristicsCompat) {
        boolean hasQuirk = cameraCharacteristicsCompat.contains(CaptureSessionStuckQuirk.class);
        this.supportsCallback = hasQuirk;

        // Without the quirk, no dispatcher is created and nothing waits for a capture to start.
        initFuture = hasQuirk ? CallbackToFutureAdapter.getFuture(new CallbackDispatcher(this, 4)) : Futures.immediateFuture(null);
    }
    public final ListenableFuture<Void> openCaptureSession(CameraDevice cameraDevice, SessionConfigurationCompat outputConfig, List<DeferrableSurface> list, List<SynchronizedCaptureSession> list2, SessionCallback sessionCallback) {
        ArrayList arrayList = new ArrayList();
        for (SynchronizedCaptureSession session : list2) {
            arrayList.add(session.getOpeningBlocker());
        }

        // successfulAsList lets the chain proceed even when a blocker fails, because failures
        // become null entries. The direct executor runs the mapper on whichever thread completes
        // the last blocker.
        return FutureChain.from(Futures.successfulAsList(arrayList)).transformAsync(new CaptureSessionMapper(sessionCallback, cameraDevice, outputConfig, list), CameraXExecutors.directExecutor());
    }

    /**
     * Has no methods of its own; CaptureSessionMapper casts it to SessionOpenCallback to reach the
     * session.
     */
    public interface SessionCallback {}
}
