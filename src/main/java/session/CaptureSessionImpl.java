/*
 * Static pass-through that opens a camera capture session: the device, session configuration and
 * surfaces go to the given SynchronizedCaptureSession.Opener, and its future is returned
 * unchanged.
 */
package session;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Opens a camera capture session through CameraX's session opener.
 */
public final class CaptureSessionImpl {
    /**
     * Private, so the class is used only through openSession.
     */
    private CaptureSessionImpl() {
    }

    public static ListenableFuture<Void> openSession(SynchronizedCaptureSession.Opener session, CameraDevice device,
                                                     SessionConfigurationCompat config, List<DeferrableSurface> surfaces) {
        // Nothing waits or handles errors here, so callers learn the outcome from the returned
        // future.
        return session.openCaptureSession(device, config, surfaces);
    }
}
