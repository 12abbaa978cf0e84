package app.events.posting;

/**
 * Posts the pending events once the post trigger count of WHENEVER signals has come.
 */
public final class PostOfficeListFlushAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EventDispatcher dispatcher;

    public PostOfficeListFlushAction(EventDispatcher dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object object) {
        dispatcher.sendEvents();
        return kotlin.Unit.INSTANCE;
    }
}
