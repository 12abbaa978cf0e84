/*
 * Dagger factory that builds an EventStore from three providers. Each get() call asks the Moshi,
 * config and context providers, in that order, and returns a new EventStore. If any provider
 * fails, get() fails before the store is built.
 */
package app.events.posting;

import android.content.Context;

import app.config.ConfigManager;
import ir.dorravo.internal.MoshiProvider;

public final class EventStoreFactory
implements dagger.internal.Factory {
    public final javax.inject.Provider<MoshiProvider> moshi;
    public final javax.inject.Provider<ConfigManager> metrixConfig;
    public final javax.inject.Provider<Context> context;

    public EventStoreFactory(javax.inject.Provider<MoshiProvider> moshiProvider, javax.inject.Provider<ConfigManager> configProvider, javax.inject.Provider<Context> contextProvider) {
        this.moshi = moshiProvider;
        this.metrixConfig = configProvider;
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        MoshiProvider metrixMoshi = this.moshi.get();
        ConfigManager configManager = this.metrixConfig.get();
        Context context = this.context.get();
        return new EventStore(metrixMoshi, configManager, context);
    }
}
