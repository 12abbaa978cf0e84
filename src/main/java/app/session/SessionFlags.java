/*
 * Global static first-session flag plus a singleton instance.
 */
package app.session;

public final class SessionFlags {
    public static boolean isFirstSessionFlag;
    public static final SessionFlags INSTANCE = new SessionFlags();
}
