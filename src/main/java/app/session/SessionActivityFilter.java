package app.session;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * If duplicate activity callbacks occurred in a row, ignore the duplicated calls.
 */
public final class SessionActivityFilter<T> implements Predicate<String> {
    public final SessionActivityTracker tracker;

    public SessionActivityFilter(SessionActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean test(String activity) {
        // With no history there is nothing to compare, so the first callback always passes.
        if (!tracker.activityHistory.isEmpty()) {
            // Drops a callback naming the activity already recorded last, such as two resumes of
            // the same screen in a row.
            if (tracker.isLastActivity(activity)) {
                return false;
            }
        }
        return true;
    }
}
