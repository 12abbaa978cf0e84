package app.events.posting;

import ir.dorravo.messaging.SendPriority;

public final class PriorityEventEmitter
extends i.e.b.j_2
implements i.e.a.l_2 {
    public final RestoreEventsAction restoreAction;

    public PriorityEventEmitter(RestoreEventsAction restoreEventsAction) {
        super(1);
        this.restoreAction = restoreEventsAction;
    }

    /**
     * Forwards the priority from restoring into the dispatcher's signal relay, so restored events
     * reach the same send paths as newly stored ones.
     */
    @Override
    public Object a(Object object) {
        SendPriority sendPriority = (SendPriority)object;
        c.i.a.d_2<EventDispatcher.SendPriorityEvent> signalRelay = this.restoreAction.dispatcher.signalRelay;
        i.e.b.i_2.a(sendPriority, (String)"it");
        signalRelay.accept(new EventDispatcher.SendPriorityEvent(sendPriority));
        return i.s.a;
    }
}
