/*
 * A Dagger factory for UserInfoHolder. Each get() call resolves one value from each of its three
 * providers and passes them to the constructor in this order: lifecycle, legacy database holder,
 * preference store.
 */
package app.sdk;

import app.config.LegacyDbHolder;
import app.config.MetrixLifecycle;
import app.device.info.PreferenceStore;
import app.metrix.deeplink.UserInfoHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoHolderFactory implements Factory<UserInfoHolder> {
    public final Provider<MetrixLifecycle> lifecycleProvider;
    public final Provider<LegacyDbHolder> legacyDbHolderProvider;
    public final Provider<PreferenceStore> storeProvider;

    public UserInfoHolderFactory(Provider<MetrixLifecycle> lifecycleProvider, Provider<LegacyDbHolder> legacyDbHolderProvider,
            Provider<PreferenceStore> storeProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.legacyDbHolderProvider = legacyDbHolderProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public UserInfoHolder get() {
        // The providers are resolved at call time, not when the factory is built. Whether repeated
        // calls share dependencies is therefore up to each provider.
        return new UserInfoHolder(lifecycleProvider.get(), legacyDbHolderProvider.get(), storeProvider.get());
    }
}
