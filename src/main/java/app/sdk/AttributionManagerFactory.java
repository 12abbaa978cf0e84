/*
 * Creates an AttributionManager from six providers, resolving them only when get is called. Each
 * call builds a new manager, and each manager subscribes to the user id relay in its constructor,
 * so every instance made this way runs its own attribution fetches.
 */
package app.sdk;

import app.api.ApiManager;
import app.config.MetrixLifecycle;
import app.device.info.PackageInfoReader;
import app.device.info.PreferenceStore;
import app.events.posting.SessionTracker;
import app.session.SessionActivityTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only stores providers; building the factory starts no subscription and no request.
 */
public final class AttributionManagerFactory implements Factory<AttributionManager> {
    public final Provider<MetrixLifecycle> lifecycleProvider;
    public final Provider<ApiManager> apiManagerProvider;
    public final Provider<SessionTracker> sessionTrackerProvider;
    public final Provider<PackageInfoReader> packageInfoReaderProvider;
    public final Provider<SessionActivityTracker> activityTrackerProvider;
    /**
     * The manager uses the preference store only to open its attribution preference.
     */
    public final Provider<PreferenceStore> storeProvider;

    public AttributionManagerFactory(Provider<MetrixLifecycle> lifecycleProvider, Provider<ApiManager> apiManagerProvider,
            Provider<SessionTracker> sessionTrackerProvider, Provider<PackageInfoReader> packageInfoReaderProvider,
            Provider<SessionActivityTracker> activityTrackerProvider, Provider<PreferenceStore> storeProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.apiManagerProvider = apiManagerProvider;
        this.sessionTrackerProvider = sessionTrackerProvider;
        this.packageInfoReaderProvider = packageInfoReaderProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public AttributionManager get() {
        // Arguments follow the constructor's order. All six types differ, so a misordered argument
        // fails to compile.
        return new AttributionManager(lifecycleProvider.get(), apiManagerProvider.get(), sessionTrackerProvider.get(),
                packageInfoReaderProvider.get(), activityTrackerProvider.get(), storeProvider.get());
    }
}
