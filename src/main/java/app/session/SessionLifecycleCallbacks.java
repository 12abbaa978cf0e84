/*
 * Android activity lifecycle callbacks that feed session tracking. A created activity goes to the
 * tracker's onActivityLaunched. A resumed activity's simple class name is pushed into
 * activitySubject and a paused one's into flowSubject. The remaining callbacks do nothing. Each
 * active handler catches every Throwable so an SDK error does not escape onto the host app's main
 * thread. It logs the error wrapped in MetrixUnhandledException and reports it when a component
 * and crash reporter are available.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.crash.CrashReporter;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.utils.MetrixUnhandledException;
import ir.dorravo.utils.logging.DefaultLogger;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionActivityTracker sessionLifecycleListener;

    public SessionLifecycleCallbacks(SessionActivityTracker sessionLifecycleListener) {
        this.sessionLifecycleListener = sessionLifecycleListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            // Logged before delegating, so the debug line appears even when the tracker then
            // throws.
            DefaultLogger.INSTANCE.debug("Session", "Activity " + activity.getClass().getSimpleName() + " was created.");
            sessionLifecycleListener.onActivityLaunched(activity);
        } catch (Throwable e) {
            DefaultLogger.INSTANCE.error("Unhandled error occurred in Nimbus " + "Main Thread",
                    new MetrixUnhandledException(e));
            // The component can be absent if the error happens before setup. Without these null
            // checks, the catch block could itself throw on the main thread.
            MetrixComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
            if (component != null) {
                CrashReporter crashReporter = component.crashReporter();
                if (crashReporter != null) {
                    crashReporter.reportException(e, "Unhandled error occurred in Nimbus " + "Main Thread");
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            DefaultLogger.INSTANCE.debug("Session", "Activity " + activity.getClass().getSimpleName() + " was resumed.");
            SessionActivityTracker listener = sessionLifecycleListener;
            // Uses the simple class name, so two activity classes with the same simple name in
            // different packages produce the same value.
            listener.activitySubject.accept(activity.getClass().getSimpleName());
        } catch (Throwable e) {
            DefaultLogger.INSTANCE.error("Unhandled error occurred in Nimbus " + "Main Thread",
                    new MetrixUnhandledException(e));
            MetrixComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
            if (component != null) {
                CrashReporter crashReporter = component.crashReporter();
                if (crashReporter != null) {
                    crashReporter.reportException(e, "Unhandled error occurred in Nimbus " + "Main Thread");
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            DefaultLogger.INSTANCE.debug("Session", "Activity " + activity.getClass().getSimpleName() + " was paused.");
            SessionActivityTracker listener = sessionLifecycleListener;
            // Paused names go to flowSubject rather than activitySubject, so each stream carries
            // only one kind of lifecycle event.
            listener.flowSubject.accept(activity.getClass().getSimpleName());
        } catch (Throwable e) {
            DefaultLogger.INSTANCE.error("Unhandled error occurred in Nimbus " + "Main Thread",
                    new MetrixUnhandledException(e));
            MetrixComponent component = ComponentRegistry.INSTANCE.getMetrixComponent();
            if (component != null) {
                CrashReporter crashReporter = component.crashReporter();
                if (crashReporter != null) {
                    crashReporter.reportException(e, "Unhandled error occurred in Nimbus " + "Main Thread");
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
