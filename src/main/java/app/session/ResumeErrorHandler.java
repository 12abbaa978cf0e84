/*
 * Logs failures of the resume pipeline at error level: the session id and number come first, then
 * any extra pairs from a SessionException.
 */
package app.session;

import io.reactivex.rxjava3.functions.Consumer;
import ir.dorravo.session.SessionException;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.logging.Logger;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.SpreadBuilder;

public final class ResumeErrorHandler<T> implements Consumer {
    public final ActivityResumeHandler handler;

    public ResumeErrorHandler(ActivityResumeHandler activityResumeHandler) {
        this.handler = activityResumeHandler;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Logger logger = DefaultLogger.INSTANCE;
        SpreadBuilder spreadBuilder = new SpreadBuilder(3);
        spreadBuilder.add(TuplesKt.to("Session Id", this.handler.session.sessionIdProvider.getSessionId()));
        spreadBuilder.add(TuplesKt.to("Session Number", Integer.valueOf(this.handler.session.sessionIdProvider.getSessionNumber())));
        // The cast is guarded by instanceof, so errors of other types simply skip the extras.
        SessionException sessionException = !(th instanceof SessionException) ? null : (SessionException) th;
        Pair[] extra;
        // A null extras field becomes an empty array, e.g. a plain IllegalStateException yields
        // exactly the two session pairs.
        if (sessionException == null || (extra = sessionException.extra) == null) {
            extra = new Pair[0];
        }
        spreadBuilder.addSpread(extra);
        // The throwable is passed to the logger itself, not only its message, alongside the pairs.
        logger.error("Session", "Error trying to update session flow on activity resume", th, (Pair[]) spreadBuilder.toArray(new Pair[spreadBuilder.size()]));
    }
}
