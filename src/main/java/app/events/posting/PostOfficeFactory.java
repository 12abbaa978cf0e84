/*
 * Creates an EventDispatcher by pulling one instance from each of nine providers and passing them
 * to its constructor. The factory only stores the providers, so no dependency is resolved until
 * get is called. Each call to get resolves them again and builds a new dispatcher.
 */
package app.events.posting;

import android.content.Context;

import app.api.ApiManager;
import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.metrix.deeplink.UserInfoHolder;

import dagger.internal.Factory;

import ir.dorravo.internal.MoshiProvider;

import javax.inject.Provider;

/**
 * Dagger factory for EventDispatcher, the SDK's post office.
 */
public final class PostOfficeFactory implements Factory<EventDispatcher> {
    /**
     * Holding providers rather than instances means building this factory creates no store,
     * stamper, API client or dispatcher.
     */
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<ParcelStamper> parcelStamperProvider;
    public final Provider<ConfigManager> configProvider;
    public final Provider<ApiManager> apiManagerProvider;
    public final Provider<UserInfoHolder> userInfoHolderProvider;
    public final Provider<ServerTimeStore> timeProvider;
    public final Provider<Context> contextProvider;
    public final Provider<MetrixLifecycle> lifecycleProvider;
    /**
     * This is the same MoshiProvider type that ParcelServiceSupplier asks for the stored-event
     * adapter.
     */
    public final Provider<MoshiProvider> moshiProvider;

    public PostOfficeFactory(Provider<EventStore> eventStoreProvider, Provider<ParcelStamper> parcelStamperProvider,
            Provider<ConfigManager> configProvider, Provider<ApiManager> apiManagerProvider,
            Provider<UserInfoHolder> userInfoHolderProvider, Provider<ServerTimeStore> timeProvider,
            Provider<Context> contextProvider, Provider<MetrixLifecycle> lifecycleProvider, Provider<MoshiProvider> moshiProvider) {
        this.eventStoreProvider = eventStoreProvider;
        this.parcelStamperProvider = parcelStamperProvider;
        this.configProvider = configProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.userInfoHolderProvider = userInfoHolderProvider;
        this.timeProvider = timeProvider;
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public EventDispatcher get() {
        // Arguments follow EventDispatcher's constructor order. All nine parameter types differ,
        // so a misordered argument fails to compile rather than passing a wrong value.
        return new EventDispatcher(eventStoreProvider.get(), parcelStamperProvider.get(), configProvider.get(),
                apiManagerProvider.get(), userInfoHolderProvider.get(), timeProvider.get(), contextProvider.get(),
                lifecycleProvider.get(), moshiProvider.get());
    }
}
