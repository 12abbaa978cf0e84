/*
 * Shared handler for a failed event restore. It wraps the throwable in an EventRestoreException,
 * logs it as an error under the Event tag and returns without rethrowing.
 */
package app.events.posting;

import ir.dorravo.messaging.EventRestoreException;
import ir.dorravo.utils.logging.DefaultLogger;

public final class RestoreErrorHandler
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function1 {
    public static final RestoreErrorHandler INSTANCE;

    static {
        INSTANCE = new RestoreErrorHandler();
    }

    public RestoreErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        Throwable throwable = (Throwable)object;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "it");
        DefaultLogger.INSTANCE.error("Event", new EventRestoreException("Restoring events failed", throwable));
        return kotlin.Unit.INSTANCE;
    }
}
