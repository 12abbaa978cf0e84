package app.crash;

import android.content.Context;

import app.config.ConfigManager;

import f.b.d_2;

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
        // The crash client is built on the first report, not at construction, so config can load
        // first.
        sentryClient = LazyKt.lazy(new SentryClientProvider(this));
    }

    public final void reportException(Throwable e, String message) {
        // Each report sends two events: the exception, then a separate event with the message. A
        // null message is sent as an empty string.
        d_2 client = (d_2) sentryClient.getValue();
        String packageName = context.getPackageName();
        client.a(new SentryEventHelper(packageName, e));
        d_2 messageClient = (d_2) sentryClient.getValue();
        f.b.h.f_2 event = new f.b.h.f_2();
        event.a("customMessage", message == null ? "" : (Object) message);
        messageClient.c(event);
    }
}
