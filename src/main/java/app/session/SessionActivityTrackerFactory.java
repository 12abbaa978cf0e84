/*
 * Dagger factory that builds a new SessionActivityTracker on each get call. Holder exposes one
 * shared factory, created on first access.
 */
package app.session;

public final class SessionActivityTrackerFactory implements dagger.internal.Factory {
    public static final class Holder {
        public static final SessionActivityTrackerFactory INSTANCE = new SessionActivityTrackerFactory();
    }

    @Override
    public Object get() {
        return new SessionActivityTracker();
    }
}
