package app.events.posting;

public final class ConfigUpdateHandler
extends i.e.b.j_2
implements i.e.a.l_2 {
    public final EventDispatcher dispatcher;

    public ConfigUpdateHandler(EventDispatcher eventDispatcher) {
        super(1);
        this.dispatcher = eventDispatcher;
    }

    /**
     * The signal's contents are ignored. Every IMMEDIATE signal starts a new observeReferrer
     * chain.
     */
    @Override
    public Object a(Object object) {
        EventDispatcher.SendPriorityEvent sendPriorityEvent = (EventDispatcher.SendPriorityEvent)object;
        EventDispatcher.observeReferrer(this.dispatcher);
        return i.s.a;
    }
}
