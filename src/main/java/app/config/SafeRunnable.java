/*
 * Runnable wrapper used by NamedWorker: it runs the delegate task and catches any Throwable,
 * logging it with the worker's name and passing it to the crash reporter when one is available.
 */
package app.config;

import app.crash.CrashReporter;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.utils.MetrixUnhandledException;
import ir.dorravo.utils.logging.DefaultLogger;

public final class SafeRunnable implements Runnable {
    public SafeRunnable(app.config.NamedWorker namedWorker, Runnable delegate) {
        this.worker = namedWorker;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        String threadName = this.worker.name;
        try {
            // Catching Throwable also absorbs Errors; the task is not retried, and the worker sees
            // a normal return.
            this.delegate.run();
        } catch (Throwable e) {
            // Log and report the failure instead of letting it reach the scheduler
            DefaultLogger.INSTANCE.error("Unhandled error occurred in Metrix " + threadName, new MetrixUnhandledException(e));
            MetrixComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
            // Before a component is registered, or when it gives no crash reporter, the failure is
            // only logged.
            if (component != null) {
                CrashReporter crashReporter = component.crashReporter();
                if (crashReporter != null) {
                    crashReporter.reportException(e, "Unhandled error occurred in Metrix " + threadName);
                }
            }
        }
    }

    public final app.config.NamedWorker worker;
    public final Runnable delegate;
}
