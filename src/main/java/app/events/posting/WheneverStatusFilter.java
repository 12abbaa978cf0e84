package app.events.posting;

import ir.dorravo.messaging.SendPriority;

/**
 * Passes only WHENEVER signals; they are counted towards the post trigger count.
 */
public final class WheneverStatusFilter<T> implements io.reactivex.rxjava3.functions.Predicate {
    public static final WheneverStatusFilter INSTANCE = new WheneverStatusFilter<>();

    @Override
    public boolean test(Object object) {
        return ((EventDispatcher.SendPriorityEvent) object).sendPriority == SendPriority.WHENEVER;
    }
}
