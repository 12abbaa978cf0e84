package app.events.posting;

import ir.dorravo.messaging.SendPriority;

/**
 * Passes only WHENEVER signals; they go to the throttled flush.
 */
public final class WheneverFilter<T> implements io.reactivex.rxjava3.functions.Predicate {
    public static final WheneverFilter INSTANCE = new WheneverFilter<>();

    @Override
    public boolean test(Object object) {
        return ((EventDispatcher.SendPriorityEvent) object).sendPriority == SendPriority.WHENEVER;
    }
}
