/*
 * Shared Logger singleton exposed as INSTANCE; its constructor is private.
 */
package ir.dorravo.utils.logging;

public final class DefaultLogger extends Logger {

    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
        super(null, null, 3, null);
    }

}
