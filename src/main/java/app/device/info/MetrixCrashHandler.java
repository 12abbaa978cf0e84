/*
 * Uncaught-exception handler that routes crashes by origin. A throwable that MetrixStackFilter
 * ties to the SDK, through its own stack or a cause's, is logged and reported, and the method then
 * returns. Any other throwable goes to the handler passed in at construction. Only that earlier
 * handler, when non-null, ever sees non-SDK crashes.
 */
package app.device.info;

import java.lang.Thread.UncaughtExceptionHandler;

import app.crash.CrashReporter;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.utils.MetrixUnhandledException;
import ir.dorravo.utils.logging.DefaultLogger;
import ir.dorravo.utils.logging.Logger;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class MetrixCrashHandler implements UncaughtExceptionHandler {
    public final UncaughtExceptionHandler defaultHandler;

    public MetrixCrashHandler(UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        CrashReporter crashReporter;
        MetrixStackFilter metrixStackFilter = MetrixStackFilter.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(throwable, "e");
        // SDK-origin crashes are wrapped in MetrixUnhandledException and logged with the thread's
        // name as the only extra data pair.
        if (metrixStackFilter.isFromMetrix(throwable)) {
            Logger logger = DefaultLogger.INSTANCE;
            MetrixUnhandledException unhandledException = new MetrixUnhandledException(throwable);
            Pair[] data = new Pair[1];
            Intrinsics.checkExpressionValueIsNotNull(thread, "t");
            data[0] = TuplesKt.to("Thread", thread.getName());
            logger.logException("Unhandled exception occurred in Metrix SDK", unhandledException, data);
            MetrixComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
            // Reporting needs both a registered component and its crash reporter. If either is
            // null the exception is only logged, and null is passed as the reporter's second
            // argument.
            if (!(component == null || (crashReporter = component.crashReporter()) == null)) {
                crashReporter.reportException(throwable, null);
                return;
            }
            return;
        }
        // With no earlier handler, nothing more happens for a non-SDK exception; neither path
        // rethrows.
        UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
