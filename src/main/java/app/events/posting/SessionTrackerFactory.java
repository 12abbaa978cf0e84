/*
 * Creates a SessionTracker from seven providers, resolving each one only when get is called and
 * building a new tracker on every call.
 */
package app.events.posting;

import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.sdk.SessionStore;
import app.session.LastSessionHolder;
import app.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so building the factory creates neither the dispatcher
 * nor any store.
 */
public final class SessionTrackerFactory implements Factory<SessionTracker> {
    /**
     * The dispatcher also comes through a provider, so the tracker gets whatever instance that
     * provider returns at the time get is called.
     */
    public final Provider<EventDispatcher> postOfficeProvider;
    public final Provider<SessionStorage> sessionStorageProvider;
    public final Provider<MetrixLifecycle> lifecycleProvider;
    public final Provider<ServerTimeStore> timeProvider;
    public final Provider<ConfigManager> configProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<LastSessionHolder> lastSessionHolderProvider;

    public SessionTrackerFactory(Provider<EventDispatcher> postOfficeProvider, Provider<SessionStorage> sessionStorageProvider,
            Provider<MetrixLifecycle> lifecycleProvider, Provider<ServerTimeStore> timeProvider, Provider<ConfigManager> configProvider,
            Provider<SessionStore> sessionStoreProvider, Provider<LastSessionHolder> lastSessionHolderProvider) {
        this.postOfficeProvider = postOfficeProvider;
        this.sessionStorageProvider = sessionStorageProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.timeProvider = timeProvider;
        this.configProvider = configProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.lastSessionHolderProvider = lastSessionHolderProvider;
    }

    @Override
    public SessionTracker get() {
        // Arguments follow SessionTracker's constructor order. The seven types all differ, so a
        // misplaced argument fails to compile.
        return new SessionTracker(postOfficeProvider.get(), sessionStorageProvider.get(), lifecycleProvider.get(), timeProvider.get(),
                configProvider.get(), sessionStoreProvider.get(), lastSessionHolderProvider.get());
    }
}
