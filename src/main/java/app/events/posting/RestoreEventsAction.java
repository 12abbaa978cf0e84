package app.events.posting;

import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.utils.rx.MaybeUtils;

public final class RestoreEventsAction
extends i.e.b.j_2
implements i.e.a.a_2 {
    public final EventDispatcher dispatcher;

    public RestoreEventsAction(EventDispatcher eventDispatcher) {
        super(0);
        this.dispatcher = eventDispatcher;
    }

    @Override
    public Object d() {
        EventStore eventStore = this.dispatcher.eventStore;
        // Maybe.fromCallable completes empty when the callable returns null, and then no priority
        // is emitted.
        f.a.a.b.g_2 restoreMaybe = f.a.a.b.g_2.a(new RestoreEventsCallable(eventStore));
        i.e.b.i_2.a(restoreMaybe, (String)"Maybe.fromCallable {\n   \u2026omCallable null\n        }");
        // Restoring runs on the computation scheduler, not on the thread that completed pre-init.
        f.a.a.b.g_2 subscribedMaybe = restoreMaybe.a(SchedulersKt.computation());
        i.e.b.i_2.a(subscribedMaybe, (String)"eventStore.restoreEvents\u2026.subscribeOn(cpuThread())");
        PriorityEventEmitter priorityEventEmitter = new PriorityEventEmitter(this);
        MaybeUtils.subscribe(subscribedMaybe, RestoreErrorHandler.INSTANCE, null, priorityEventEmitter, 2, null);
        return i.s.a;
    }
}
