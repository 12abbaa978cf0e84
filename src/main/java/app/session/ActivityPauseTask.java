/*
 * Callable that tells the session tracker a session stopped, passing the activity flow and the
 * stored activity pause time, then returns Unit.
 */
package app.session;

import ir.dorravo.utils.Delay;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ActivityPauseTask<V> implements Callable<Object> {
    public final SessionManager sessionManager;

    public ActivityPauseTask(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public Object call() {
        SessionManager manager = this.sessionManager;
        manager.eventCourier.onSessionStop(manager.flow,
                (Delay) manager.activityPauseTime.getValue(manager, SessionManager.delegatedProperties[1]));
        return Unit.INSTANCE;
    }
}
