/*
 * Wraps a SynchronizedCaptureSession.Opener so it can be passed as a
 * CaptureSessionController.SessionCallback, exposing it as a public final field set once in the
 * constructor.
 */
package session;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

import app.camera.CaptureSessionController;

/**
 * The capture-session opener handed to CaptureSessionController.openCaptureSession.
 */
public final class SessionOpenCallback implements CaptureSessionController.SessionCallback {
    public final SynchronizedCaptureSession.Opener session;

    public SessionOpenCallback(SynchronizedCaptureSession.Opener session) {
        this.session = session;
    }
}
