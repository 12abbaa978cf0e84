package app.session;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an activity name to endActivity's work after awaitInitialization, with DurationUpdateAction
 * and DurationErrorHandler attached.
 */
public final class ActivityPauseHandler<T, R> implements Function {
    public final SessionManager session;

    public ActivityPauseHandler(SessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override
    public Object apply(Object o) {
        String str = (String) o;
        return this.session.metrixLifecycle.awaitInitialization().a(this.session.endActivity(str)).a(new DurationUpdateAction(this)).a(new DurationErrorHandler(this)).b();
    }
}
