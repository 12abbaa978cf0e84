package app.session;

/**
 * Returns a new SessionActivityTracker on each get call. Nothing is cached here.
 */
public final class SessionActivityTrackerFactory implements d.a.b_2 {
    public static final class Holder {
        public static final SessionActivityTrackerFactory INSTANCE = new SessionActivityTrackerFactory();
    }

    @Override
    public Object get() {
        return new SessionActivityTracker();
    }
}
