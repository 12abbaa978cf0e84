/*
 * Handles each IMMEDIATE send signal by calling EventDispatcher.observeReferrer, which waits for
 * the referrer and config gates before running ScheduleSenderTask. The signal itself is only cast
 * and is not otherwise used.
 */
package app.events.posting;

public final class ConfigUpdateHandler
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function1 {
    public final EventDispatcher dispatcher;

    public ConfigUpdateHandler(EventDispatcher eventDispatcher) {
        super(1);
        this.dispatcher = eventDispatcher;
    }

    @Override
    public Object invoke(Object object) {
        EventDispatcher.SendPriorityEvent sendPriorityEvent = (EventDispatcher.SendPriorityEvent)object;
        EventDispatcher.observeReferrer(this.dispatcher);
        return kotlin.Unit.INSTANCE;
    }
}
