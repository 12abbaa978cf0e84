package ir.dorravo.utils;

/**
 * Wraps an error that escaped the SDK's own code.
 */
public final class MetrixUnhandledException extends Exception {
    public MetrixUnhandledException(Throwable cause) {
        super(cause);
    }
}
