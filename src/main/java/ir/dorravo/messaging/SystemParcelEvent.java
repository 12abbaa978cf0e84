/*
 * Holds a system event in its parcel form: the type, id and time that StoredEventBase's getters
 * return, plus its name and string data. It carries no session id or number.
 */
package ir.dorravo.messaging;

import app.events.posting.StoredEventBase;

import ir.dorravo.utils.Delay;

import java.util.Map;

/**
 * The form in which an event goes into a parcel.
 */
public final class SystemParcelEvent extends StoredEventBase {
    public final EventType type;
    public final String id;
    public final Delay time;
    public final SystemEventName name;
    public final Map<String, String> data;
    /**
     * Unlike the other parcel events, the parameter order here matches the field order.
     */
    public SystemParcelEvent(EventType type, String id, Delay time, SystemEventName name, Map<String, String> data) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.name = name;
        this.data = data;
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
