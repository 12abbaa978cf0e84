/*
 * Dagger factory that turns ten providers into a SessionManager. get pulls one value from each
 * provider in declared order and passes them positionally to the constructor. A new manager with
 * freshly bound storage accessors is made per call, and nothing is cached here. Managers built
 * over the same store share the same stored keys, so they read and write the same flow and flags.
 */
package app.session;

import android.content.Context;

import app.config.ConfigManager;
import app.config.MetrixLifecycle;
import app.config.ServerTimeStore;
import app.events.posting.EventDispatcher;
import app.events.posting.SessionTracker;
import app.device.info.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
    public final Provider<ServerTimeStore> timeProviderProvider;
    public final Provider<SessionTracker> eventCourierProvider;
    public final Provider<ConfigManager> metrixConfigProvider;
    public final Provider<MetrixLifecycle> metrixLifecycleProvider;
    public final Provider<SessionActivityTracker> appLifecycleListenerProvider;
    public final Provider<SessionStorage> sessionIdProviderProvider;
    public final Provider<EventDispatcher> postOfficeProvider;
    public final Provider<Context> contextProvider;
    public final Provider<LastSessionHolder> lastSessionHolderProvider;
    public final Provider<PreferenceStore> metrixStorageProvider;

    /**
     * Providers are stored unresolved, so no dependency is created until get is called.
     */
    public SessionManagerFactory(Provider<ServerTimeStore> timeProviderProvider,
            Provider<SessionTracker> eventCourierProvider, Provider<ConfigManager> metrixConfigProvider,
            Provider<MetrixLifecycle> metrixLifecycleProvider,
            Provider<SessionActivityTracker> appLifecycleListenerProvider,
            Provider<SessionStorage> sessionIdProviderProvider, Provider<EventDispatcher> postOfficeProvider,
            Provider<Context> contextProvider, Provider<LastSessionHolder> lastSessionHolderProvider,
            Provider<PreferenceStore> metrixStorageProvider) {
        this.timeProviderProvider = timeProviderProvider;
        this.eventCourierProvider = eventCourierProvider;
        this.metrixConfigProvider = metrixConfigProvider;
        this.metrixLifecycleProvider = metrixLifecycleProvider;
        this.appLifecycleListenerProvider = appLifecycleListenerProvider;
        this.sessionIdProviderProvider = sessionIdProviderProvider;
        this.postOfficeProvider = postOfficeProvider;
        this.contextProvider = contextProvider;
        this.lastSessionHolderProvider = lastSessionHolderProvider;
        this.metrixStorageProvider = metrixStorageProvider;
    }

    @Override
    public SessionManager get() {
        // Each provider is resolved once per get(). The store must be ready here because the
        // constructor binds the flow and the preference accessors to it immediately.
        ServerTimeStore timeProvider = timeProviderProvider.get();
        // SessionStartTask later reads postOffice, sessionIdProvider and timeProvider from this
        // tracker to build the session-start event.
        SessionTracker eventCourier = eventCourierProvider.get();
        ConfigManager metrixConfig = metrixConfigProvider.get();
        MetrixLifecycle metrixLifecycle = metrixLifecycleProvider.get();
        SessionActivityTracker appLifecycleListener = appLifecycleListenerProvider.get();
        SessionStorage sessionIdProvider = sessionIdProviderProvider.get();
        EventDispatcher postOffice = postOfficeProvider.get();
        Context context = contextProvider.get();
        LastSessionHolder lastSessionHolder = lastSessionHolderProvider.get();
        PreferenceStore metrixStorage = metrixStorageProvider.get();
        // If any provider throws, no manager is created and the exception reaches the caller of
        // get.
        return new SessionManager(timeProvider, eventCourier, metrixConfig, metrixLifecycle, appLifecycleListener,
                sessionIdProvider, postOffice, context, lastSessionHolder, metrixStorage);
    }
}
