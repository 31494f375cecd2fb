/*
 * Guards creation against a capture session that is not opened: the constructor rejects any
 * session whose state is not 5 with an IllegalStateException naming the current state through
 * SessionStates.nameOf.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cameraimpl.RequestConfig;
import androidx.core.util.Preconditions;

public final class SessionConfigHolder {

    public SessionConfigHolder(SessionCoordinator session, List<RequestConfig> list) {
        // State 5 is the opened state of the capture session
        Preconditions.checkState(session.state == 5, new StringBuilder("CaptureSession state must be OPENED. Current state:").append(SessionStates.nameOf(session.state)).toString());
        Collections.unmodifiableList(new ArrayList<>(list));
    }
}
