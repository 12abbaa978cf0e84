/*
 * Logs at info level that the user session ended, with the session id, number and whole activity
 * flow. The consumed value is ignored and nothing is cleared here.
 */
package app.session;

import io.reactivex.rxjava3.functions.Consumer;
import ir.dorravo.utils.logging.DefaultLogger;

import kotlin.TuplesKt;

public final class SessionEndLogger<T> implements Consumer {
    public final SessionManager session;

    public SessionEndLogger(SessionManager session) {
        this.session = session;
    }

    @Override
    public void accept(Object o) {
        DefaultLogger.INSTANCE.info("Session", "User session ended", TuplesKt.to("Id", this.session.sessionIdProvider.getSessionId()),
                TuplesKt.to("Session Number", Integer.valueOf(this.session.sessionIdProvider.getSessionNumber())), TuplesKt.to("Flow", this.session.flow));
    }
}
