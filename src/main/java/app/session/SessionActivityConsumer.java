package app.session;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * For each activity name received, runs an add-activity step on the tracker.
 */
public final class SessionActivityConsumer<T> implements Consumer<String> {
    public final SessionActivityTracker tracker;

    public SessionActivityConsumer(SessionActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void accept(String activity) {
        Completable.fromCallable(new AddActivityCallable(tracker, activity)).subscribe();
    }
}
