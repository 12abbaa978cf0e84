/*
 * An exception that carries a message together with key-value pairs describing the context of the
 * failure.
 */
package ir.dorravo.session;

import kotlin.Pair;

public final class SessionException extends Exception {
    public final Pair[] extra;

    public SessionException(String message, Pair... extra) {
        super(message);
        this.extra = extra;
    }
}
