/*
 * Appends an activity name to the tracker's history when called and returns the List.add result
 * boxed as a Boolean. Duplicates are appended again, not skipped.
 */
package app.session;

import java.util.List;
import java.util.concurrent.Callable;

public final class AddActivityCallable<V> implements Callable<Object> {
    public final SessionActivityTracker tracker;
    public final String activityName;

    public AddActivityCallable(SessionActivityTracker tracker, String activityName) {
        this.tracker = tracker;
        this.activityName = activityName;
    }

    @Override
    public Object call() {
        List<String> activityHistory = this.tracker.activityHistory;
        return Boolean.valueOf(activityHistory.add(this.activityName));
    }
}
