/*
 * Shared predicate that passes only SendPriorityEvents whose priority is IMMEDIATE. Any other
 * object makes the cast throw ClassCastException.
 */
package app.events.posting;

import ir.dorravo.messaging.SendPriority;

public final class ImmediatePriorityFilter<T>
implements io.reactivex.rxjava3.functions.Predicate {
    public static final ImmediatePriorityFilter INSTANCE;

    static {
        INSTANCE = new ImmediatePriorityFilter<>();
    }

    @Override
    public boolean test(Object object) {
        return ((EventDispatcher.SendPriorityEvent)object).sendPriority == SendPriority.IMMEDIATE;
    }
}
