package app.events.posting;

import ir.dorravo.messaging.EventType;
import ir.dorravo.messaging.SendPriority;
import ir.dorravo.utils.Delay;

/**
 * An event as the SDK keeps it until it is sent; stored as JSON labelled by its "type".
 */
public abstract class PersistedEvent {
    public final EventType type;
    public final String id;
    public final Delay time;
    public final SendPriority priority;

    protected PersistedEvent() {
        this(null, null, null, null);
    }

    protected PersistedEvent(EventType type, String id, Delay time, SendPriority priority) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.priority = priority;
    }

    public final String getId() {
        return id;
    }

    public final EventType getType() {
        return type;
    }

    public final Delay getTime() {
        return time;
    }

    public final SendPriority getPriority() {
        return priority;
    }
}
