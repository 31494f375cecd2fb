/*
 * An async transform step that opens a capture session once the preceding future completes. It
 * uses the callback, device, configuration and surfaces captured at construction.
 */
package app.camera;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import session.CaptureSessionImpl;
import session.SessionOpenCallback;


public final class CaptureSessionMapper implements AsyncFunction {

    public final CaptureSessionController.SessionCallback sessionConfig;
    public final CameraDevice device;
    public final SessionConfigurationCompat outputConfig;

    public final List surfaces;

    public CaptureSessionMapper(CaptureSessionController.SessionCallback callback, CameraDevice camera, SessionConfigurationCompat config, List surfaces) {
        this.sessionConfig = callback;
        this.device = camera;
        this.outputConfig = config;
        this.surfaces = surfaces;
    }

    /**
     * The blocker results passed in do not affect which session is opened. The callback must be a
     * SessionOpenCallback, whose session field goes to CaptureSessionImpl.openSession. That
     * returned future becomes the result of the chain.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        CaptureSessionController.SessionCallback sessionConfig = this.sessionConfig;
        CameraDevice device = this.device;
        SessionConfigurationCompat outputConfig = this.outputConfig;
        List surfaces = this.surfaces;

        return CaptureSessionImpl.openSession(((SessionOpenCallback) sessionConfig).session, device, outputConfig, surfaces);
    }
}
