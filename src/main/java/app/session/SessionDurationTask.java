/*
 * Callable that closes the current activity: it adds the elapsed time to the last
 * SessionActivity's duration, then calls reset on the flow.
 */
package app.session;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SessionDurationTask<V> implements Callable<Object> {
    public final SessionManager sessionManager;

    public SessionDurationTask(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final void saveSessionDuration() {
        // Adds server now minus startTime in milliseconds; for example, start 10,000 and now
        // 13,500 adds 3,500. last throws on an empty flow, which is why endActivity checks
        // emptiness first.
        CollectionsKt.last(sessionManager.flow).duration += sessionManager.timeProvider.serverTime()
                .minus(CollectionsKt.last(sessionManager.flow).startTime).toMillis();
        sessionManager.flow.reset();
    }

    @Override
    public Object call() {
        saveSessionDuration();
        return Unit.INSTANCE;
    }
}
