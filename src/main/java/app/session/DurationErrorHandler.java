/*
 * Logs errors from the pause pipeline at error level. Each entry is tagged with the session id and
 * number, plus any extra key-value pairs a SessionException carries.
 */
package app.session;

import io.reactivex.rxjava3.functions.Consumer;
import ir.dorravo.session.SessionException;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.logging.Logger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.SpreadBuilder;

public final class DurationErrorHandler<T> implements Consumer {
    public final ActivityPauseHandler handler;

    public DurationErrorHandler(ActivityPauseHandler activityPauseHandler) {
        this.handler = activityPauseHandler;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Logger logger = DefaultLogger.INSTANCE;
        // The capacity of 3 covers two fixed pairs and one spread slot for the exception's extras.
        SpreadBuilder spreadBuilder = new SpreadBuilder(3);
        spreadBuilder.add(TuplesKt.to("Session Id", this.handler.session.sessionIdProvider.getSessionId()));
        spreadBuilder.add(TuplesKt.to("Session Number", Integer.valueOf(this.handler.session.sessionIdProvider.getSessionNumber())));
        SessionException sessionException = !(th instanceof SessionException) ? null : (SessionException) th;
        Pair[] extra;
        // Any other Throwable, or a SessionException whose extra is null, contributes an empty
        // array, so addSpread always gets a non-null value.
        if (sessionException == null || (extra = sessionException.extra) == null) {
            extra = new Pair[0];
        }
        spreadBuilder.addSpread(extra);
        // toArray fills an array sized to all collected pairs, e.g. two fixed pairs plus three
        // extras gives five.
        logger.error("Session", "Error trying to update activity duration in sessionFlow", th, (Pair[]) spreadBuilder.toArray(new Pair[spreadBuilder.size()]));
    }
}
