/*
 * Describes a change to the event store: EventRemoved carries the id of a dropped event, and
 * EventStored carries the saved event. onParcelSent pushes EventRemoved onto the store's
 * changesRelay for each sent event.
 */
package app.events.posting;

public abstract class EventStoreChange {
    public EventStoreChange() {
    }

    // Constructor taking Kotlin's default-constructor marker, used by the subclasses.
    public EventStoreChange(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class EventRemoved
    extends EventStoreChange {
        public final String eventId;

        public EventRemoved(String eventId) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eventId, "eventId");
            this.eventId = eventId;
        }
    }

    /**
     * Carries the whole event rather than just its id, and the event must not be null.
     */
    public static final class EventStored
    extends EventStoreChange {
        public final PersistedEvent storedEvent;

        public EventStored(PersistedEvent persistedEvent) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(persistedEvent, "storedEvent");
            this.storedEvent = persistedEvent;
        }
    }

}
