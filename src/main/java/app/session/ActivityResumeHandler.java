/*
 * Handles a resume by deferring the session start work until initialization completes.
 * ActivityResumeAction reports success and ResumeErrorHandler reports failure.
 */
package app.session;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an activity name to a Completable built from awaitInitialization, SessionStartTask,
 * ActivityResumeAction and ResumeErrorHandler.
 */
public final class ActivityResumeHandler<T, R> implements Function {
    public final SessionManager session;

    public ActivityResumeHandler(SessionManager sessionManager) {
        this.session = sessionManager;
    }

    @Override
    public Object apply(Object o) {
        String activityName = (String) o;
        Completable readyCompletable = this.session.metrixLifecycle.awaitInitialization();
        // fromCallable delays the start task until subscription, after readiness, instead of
        // running it when apply is called.
        Completable startTask = Completable.fromCallable(new SessionStartTask(this.session, activityName));
        // onErrorComplete makes the returned Completable finish normally after an error, so the
        // caller never receives the failure.
        return readyCompletable.andThen(startTask).doOnComplete(new ActivityResumeAction(this)).doOnError(new ResumeErrorHandler(this)).onErrorComplete();
    }
}
