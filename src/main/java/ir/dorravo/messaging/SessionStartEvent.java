/*
 * Stored session-start event; it passes the type, id, time and send priority to PersistedEvent and
 * keeps the session's id and number itself.
 */
package ir.dorravo.messaging;

import app.events.posting.PersistedEvent;

import ir.dorravo.utils.Delay;

public final class SessionStartEvent extends PersistedEvent {
    public final String sessionId;
    public final int sessionNum;

    public SessionStartEvent(EventType type, String id, String sessionId, int sessionNum, Delay time, SendPriority priority) {
        super(type, id, time, priority);
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
    }
}
