package app.events.posting;

import ir.dorravo.messaging.EventRestoreException;
import ir.dorravo.utils.logging.DefaultLogger;

public final class RestoreErrorHandler
extends i.e.b.j_2
implements i.e.a.l_2 {
    public static final RestoreErrorHandler INSTANCE;

    static {
        INSTANCE = new RestoreErrorHandler();
    }

    public RestoreErrorHandler() {
        super(1);
    }

    /**
     * A failed restore is only logged, wrapped in EventRestoreException; nothing is retried and no
     * send signal follows.
     */
    @Override
    public Object a(Object object) {
        Throwable throwable = (Throwable)object;
        i.e.b.i_2.b((Object)throwable, (String)"it");
        DefaultLogger.INSTANCE.error("Event", (Throwable)new EventRestoreException("Restoring events failed", throwable));
        return i.s.a;
    }
}
