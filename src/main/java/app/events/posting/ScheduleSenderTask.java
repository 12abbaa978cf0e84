package app.events.posting;

/**
 * Posts the pending events once the referrer and the config are in, for an IMMEDIATE signal.
 */
public final class ScheduleSenderTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EventDispatcher dispatcher;

    public ScheduleSenderTask(EventDispatcher dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke() {
        dispatcher.sendEvents();
        return kotlin.Unit.INSTANCE;
    }
}
