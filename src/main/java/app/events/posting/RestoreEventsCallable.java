package app.events.posting;

import ir.dorravo.messaging.SendPriority;

import java.util.concurrent.Callable;

public final class RestoreEventsCallable implements Callable<SendPriority> {
    public final EventStore eventStore;

    public RestoreEventsCallable(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    /**
     * Null when nothing was restored, which completes the Maybe empty.
     */
    @Override
    public SendPriority call() {
        return eventStore.restoreEvents();
    }
}
