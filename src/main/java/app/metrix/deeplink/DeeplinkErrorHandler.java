/*
 * Logs a failure from the deferred deeplink stream as an error tagged "Deeplink". DeeplinkLauncher
 * passes the shared INSTANCE to RxUtils.subscribeBy as the error callback, and the callback
 * returns Unit.
 */
package app.metrix.deeplink;

import ir.dorravo.utils.logging.DefaultLogger;

public final class DeeplinkErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DeeplinkErrorHandler INSTANCE = new DeeplinkErrorHandler();

    public DeeplinkErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        DefaultLogger.INSTANCE.error("Deeplink", "Error trying to parse and launch deferred deeplink", th);
        return kotlin.Unit.INSTANCE;
    }
}
