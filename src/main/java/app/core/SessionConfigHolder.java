package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cameraimpl.RequestConfig;
import strings.DimenUtil;
import util.AppContextHolder;

public final class SessionConfigHolder {

    /**
     * Rejects construction unless the session is open; the failure message names the current state
     * from SessionStates.nameOf.
     */
    public SessionConfigHolder(SessionCoordinator session, List<RequestConfig> list) {
        // State 5 is the opened state of the capture session
        AppContextHolder.checkState(session.state == 5, DimenUtil.builder("CaptureSession state must be OPENED. Current state:").append(SessionStates.nameOf(session.state)).toString());
        Collections.unmodifiableList(new ArrayList<>(list));
    }
}
