/*
 * Runs once pre-init completes, as set up by the EventDispatcher constructor. It restores stored
 * events through RestoreEventsCallable on the computation scheduler and subscribes: a value goes
 * to PriorityEventEmitter and an error to RestoreErrorHandler. If the callable returns null, the
 * Maybe completes empty and no signal is sent.
 */
package app.events.posting;

import ir.dorravo.internal.SchedulersKt;
import ir.dorravo.utils.rx.MaybeUtils;

public final class RestoreEventsAction
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    public final EventDispatcher dispatcher;

    public RestoreEventsAction(EventDispatcher eventDispatcher) {
        super(0);
        this.dispatcher = eventDispatcher;
    }

    @Override
    public Object invoke() {
        EventStore eventStore = this.dispatcher.eventStore;
        io.reactivex.rxjava3.core.Maybe restoreMaybe = io.reactivex.rxjava3.core.Maybe.fromCallable(new RestoreEventsCallable(eventStore));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(restoreMaybe, "Maybe.fromCallable {\n   \u2026omCallable null\n        }");
        // subscribeOn moves the callable's work off the thread that runs this action.
        io.reactivex.rxjava3.core.Maybe subscribedMaybe = restoreMaybe.subscribeOn(SchedulersKt.computation());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscribedMaybe, "eventStore.restoreEvents\u2026.subscribeOn(cpuThread())");
        PriorityEventEmitter priorityEventEmitter = new PriorityEventEmitter(this);
        MaybeUtils.subscribe(subscribedMaybe, RestoreErrorHandler.INSTANCE, null, priorityEventEmitter, 2, null);
        return kotlin.Unit.INSTANCE;
    }
}
