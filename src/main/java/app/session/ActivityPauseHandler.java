/*
 * Turns a paused activity's name into a Completable that waits for initialization and then ends
 * that activity in the session. Success is logged and the pause recorded by DurationUpdateAction;
 * errors are logged and then swallowed.
 */
package app.session;

import io.reactivex.rxjava3.functions.Function;

public final class ActivityPauseHandler<T, R> implements Function {
    public final SessionManager session;

    public ActivityPauseHandler(SessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override
    public Object apply(Object o) {
        String activityName = (String) o;
        return this.session.metrixLifecycle.awaitInitialization().andThen(this.session.endActivity(activityName)).doOnComplete(new DurationUpdateAction(this)).doOnError(new DurationErrorHandler(this)).onErrorComplete();
    }
}
