/*
 * Checked exception that carries a message together with its cause.
 */
package ir.dorravo.messaging;

public final class EventRestoreException extends Exception {
    public EventRestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
