/*
 * Reports caught exceptions through a Sentry client that SentryClientProvider creates on the first
 * report. Each report registers an event-builder helper carrying the package name and the
 * throwable. It then sends an event whose customMessage extra is the given message, or an empty
 * string when the message is null.
 */
package app.crash;

import android.content.Context;

import app.config.ConfigManager;

import io.sentry.SentryClient;

import ir.dorravo.sentry.SentryEventHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CrashReporter {
    public final Context context;
    public final ConfigManager metrixConfig;
    public final Lazy sentryClient;

    public CrashReporter(Context context, ConfigManager metrixConfig) {
        this.context = context;
        this.metrixConfig = metrixConfig;
        sentryClient = LazyKt.lazy(new SentryClientProvider(this));
    }

    public final void reportException(Throwable e, String message) {
        SentryClient client = (SentryClient) sentryClient.getValue();
        String packageName = context.getPackageName();
        client.addBuilderHelper(new SentryEventHelper(packageName, e));
        SentryClient messageClient = (SentryClient) sentryClient.getValue();
        io.sentry.event.EventBuilder event = new io.sentry.event.EventBuilder();
        // The null check keeps the extra present on every event, so null messages arrive as empty
        // strings.
        event.withExtra("customMessage", message == null ? "" : message);
        messageClient.sendEvent(event);
    }
}
