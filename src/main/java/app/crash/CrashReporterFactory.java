/*
 * Dagger factory that builds a new CrashReporter per get call from the context and config
 * providers. Because the reporter's Sentry client is lazy, this construction reads no config and
 * opens no connection.
 */
package app.crash;

import android.content.Context;

import app.config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReporterFactory implements Factory<CrashReporter> {
    public final Provider<Context> contextProvider;
    public final Provider<ConfigManager> metrixConfigProvider;

    public CrashReporterFactory(Provider<Context> contextProvider, Provider<ConfigManager> metrixConfigProvider) {
        this.contextProvider = contextProvider;
        this.metrixConfigProvider = metrixConfigProvider;
    }

    @Override
    public CrashReporter get() {
        Context context = contextProvider.get();
        ConfigManager metrixConfig = metrixConfigProvider.get();
        return new CrashReporter(context, metrixConfig);
    }
}
