/*
 * Holds a custom event in its parcel form: the type, id and time that StoredEventBase's getters
 * return, plus the session id and number, the name, string attributes and numeric metrics.
 * MessageRepository writes events like this one into the "events" array through Moshi's adapter
 * for StoredEventBase.
 */
package ir.dorravo.messaging;

import app.events.posting.StoredEventBase;

import ir.dorravo.utils.Delay;

import java.util.Map;

/**
 * The form in which an event goes into a parcel.
 */
public final class CustomParcelEvent extends StoredEventBase {
    public final EventType type;
    public final String id;
    public final Delay time;
    public final String sessionId;
    public final int sessionNum;
    public final String name;
    public final Map<String, String> attributes;
    public final Map<String, Double> metrics;
    /**
     * The parameters run sessionId, sessionNum, time, which is not the field order, so positional
     * callers must follow this list.
     */
    public CustomParcelEvent(EventType type, String id, String sessionId, int sessionNum, Delay time, String name, Map<String, String> attributes, Map<String, Double> metrics) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.sessionId = sessionId;
        this.sessionNum = sessionNum;
        this.name = name;
        this.attributes = attributes;
        this.metrics = metrics;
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
