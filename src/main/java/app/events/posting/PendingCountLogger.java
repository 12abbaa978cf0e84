/*
 * Formats the summary for the aggregated drop messages that storeEvent logs. When a batch is
 * written, it reports how many items the batch holds and the event type, plus the current pending
 * count. For example, 7 items give "Ignoring 7 events with type", followed by the type.
 */
package app.events.posting;

import ir.dorravo.utils.logging.Logger;

public final class PendingCountLogger
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function1 {
    public final EventStore eventStore;
    public final PersistedEvent event;

    public PendingCountLogger(EventStore eventStore, PersistedEvent persistedEvent) {
        super(1);
        this.eventStore = eventStore;
        this.event = persistedEvent;
    }

    @Override
    public Object invoke(Object object) {
        Logger.LogBatch logBatch = (Logger.LogBatch)object;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(logBatch, "$receiver");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Ignoring ");
        stringBuilder.append(logBatch.getItems().size());
        stringBuilder.append(" events with type ");
        stringBuilder.append(this.event.getType());
        stringBuilder.append(", too many events of this type are already pending");
        logBatch.message(stringBuilder.toString());
        // The count is read when the batch is written, not when the first event was dropped, so it
        // can differ from the count at that time.
        logBatch.withData("Pending Count", this.eventStore.eventCounts.get(this.event.getType()));
        return kotlin.Unit.INSTANCE;
    }
}
