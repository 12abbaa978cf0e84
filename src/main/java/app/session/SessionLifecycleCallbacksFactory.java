/*
 * Dagger factory that wraps the provided SessionActivityTracker in a new SessionLifecycleCallbacks
 * per get call. Each instance holds the tracker obtained at that moment.
 */
package app.session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionLifecycleCallbacksFactory implements Factory<SessionLifecycleCallbacks> {
    public final Provider<SessionActivityTracker> sessionActivityTrackerProvider;

    public SessionLifecycleCallbacksFactory(Provider<SessionActivityTracker> sessionActivityTrackerProvider) {
        this.sessionActivityTrackerProvider = sessionActivityTrackerProvider;
    }

    @Override
    public SessionLifecycleCallbacks get() {
        SessionActivityTracker tracker = sessionActivityTrackerProvider.get();
        return new SessionLifecycleCallbacks(tracker);
    }
}
