/*
 * Receives the send priority produced by restoring stored events and re-emits it on the
 * dispatcher's signalRelay. Restored events therefore trigger the same send pipelines as newly
 * stored ones. The relay is reached through the RestoreEventsAction that created this emitter.
 */
package app.events.posting;

import ir.dorravo.messaging.SendPriority;

public final class PriorityEventEmitter
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function1 {
    public final RestoreEventsAction restoreAction;

    public PriorityEventEmitter(RestoreEventsAction restoreEventsAction) {
        super(1);
        this.restoreAction = restoreEventsAction;
    }

    @Override
    public Object invoke(Object object) {
        SendPriority sendPriority = (SendPriority)object;
        com.jakewharton.rxrelay3.Relay<EventDispatcher.SendPriorityEvent> signalRelay = this.restoreAction.dispatcher.signalRelay;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sendPriority, "it");
        signalRelay.accept(new EventDispatcher.SendPriorityEvent(sendPriority));
        return kotlin.Unit.INSTANCE;
    }
}
