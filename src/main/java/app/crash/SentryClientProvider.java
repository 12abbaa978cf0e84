/*
 * Supplies the lazy value for CrashReporter: it builds a Sentry client from a DSN made with the
 * config's sentry key, passed through ServerRedirect.redirect, and the Android client factory with
 * the reporter's context. The config is read only when the lazy is first resolved.
 */
package app.crash;

import io.sentry.android.AndroidSentryClientFactory;
import io.sentry.SentryClientFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SentryClientProvider extends Lambda implements Function0 {
    public final CrashReporter crashReporter;

    public SentryClientProvider(CrashReporter crashReporter) {
        super(0);
        this.crashReporter = crashReporter;
    }

    @Override
    public Object invoke() {
        return SentryClientFactory.sentryClient(app.api.ServerRedirect.redirect("https://" + crashReporter.metrixConfig.getConfig().sentryKey
                + "@sdk-sentry.sdk.example/6?stacktrace.app.packages=ir.dorravo&uncaught.handler.enabled=false"),
                new AndroidSentryClientFactory(crashReporter.context));
    }
}
