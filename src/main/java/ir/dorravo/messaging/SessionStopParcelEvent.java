/*
 * Holds a session stop in its parcel form: the type, id and time that StoredEventBase's getters
 * return, plus the session id and number, the list of screens in the session's flow and its
 * duration.
 */
package ir.dorravo.messaging;

import app.events.posting.StoredEventBase;

import ir.dorravo.utils.Delay;

import java.util.List;

/**
 * The form in which an event goes into a parcel.
 */
public final class SessionStopParcelEvent extends StoredEventBase {
    public final EventType type;
    public final String id;
    public final Delay time;
    public final String sessionId;
    public final int sessionNum;
    public final List<String> screenFlow;
    public final long duration;
    /**
     * The parameters put sessionId and sessionNum before time, and the screen flow before the
     * duration.
     */
    public SessionStopParcelEvent(EventType type, String id, String sessionId, int sessionNum, Delay time, List<String> screenFlow, long duration) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.screenFlow = screenFlow;
        this.duration = duration;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Delay getTime() {
        return time;
    }

    @Override
    public EventType getType() {
        return type;
    }
}
