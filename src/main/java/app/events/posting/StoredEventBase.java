/*
 * Base for parcel-form events with an id, time and type. equals is true only against a
 * PersistedEvent with an equal id. hashCode uses the id, so getId must not return null.
 */
package app.events.posting;

import ir.dorravo.messaging.EventType;
import ir.dorravo.utils.Delay;

public abstract class StoredEventBase {
    @Override
    public boolean equals(Object object) {
        return object instanceof PersistedEvent && kotlin.jvm.internal.Intrinsics.areEqual(this.getId(), ((PersistedEvent)object).getId());
    }

    public abstract String getId();

    public abstract Delay getTime();

    public abstract EventType getType();

    @Override
    public int hashCode() {
        return this.getId().hashCode();
    }
}
