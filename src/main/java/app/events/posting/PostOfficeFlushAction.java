package app.events.posting;

/**
 * Posts the pending events once the throttle time has passed without a new WHENEVER signal.
 */
public final class PostOfficeFlushAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EventDispatcher dispatcher;

    public PostOfficeFlushAction(EventDispatcher dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object object) {
        dispatcher.sendEvents();
        return kotlin.Unit.INSTANCE;
    }
}
