package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import session.CaptureSessionImpl;
import session.SessionOpenCallback;

import concurrent.ObservableFuture;

import future.AsyncMapper;

import params.OutputSessionConfig;

/**
 * Deferred step that opens a capture session after earlier futures finish. Its input value is
 * ignored.
 */
public final class CaptureSessionMapper implements AsyncMapper {

    public final CaptureSessionController.SessionCallback sessionConfig;
    public final CameraDevice device;
    public final OutputSessionConfig outputConfig;

    public final List surfaces;

    public CaptureSessionMapper(CaptureSessionController.SessionCallback callback, CameraDevice camera, OutputSessionConfig config, List surfaces) {
        this.sessionConfig = callback;
        this.device = camera;
        this.outputConfig = config;
        this.surfaces = surfaces;
    }

    @Override
    public final ObservableFuture apply(Object obj) {
        CaptureSessionController.SessionCallback sessionConfig = this.sessionConfig;
        CameraDevice device = this.device;
        OutputSessionConfig outputConfig = this.outputConfig;
        List surfaces = this.surfaces;

        // The callback must be a SessionOpenCallback, or this throws ClassCastException when the
        // step runs.
        return CaptureSessionImpl.openSession(((SessionOpenCallback) sessionConfig).session, device, outputConfig, surfaces);
    }
}
