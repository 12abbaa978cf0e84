/*
 * Stored session-stop event; it passes the type, id, time and priority to PersistedEvent and keeps
 * the session's id and number.
 */
package ir.dorravo.messaging;

import app.events.posting.PersistedEvent;

import ir.dorravo.utils.Delay;

import java.util.List;

public final class SessionStopEvent extends PersistedEvent {
    public final String sessionId;
    public final int sessionNum;
    public final List<String> screenFlow;
    public final long duration;

    /**
     * The screen flow and the duration come after the priority.
     */
    public SessionStopEvent(EventType type, String id, String sessionId, int sessionNum, Delay time, SendPriority priority,
            List<String> screenFlow, long duration) {
        super(type, id, time, priority);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.screenFlow = screenFlow;
        this.duration = duration;
    }
}
