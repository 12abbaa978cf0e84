/*
 * Dagger factory that resolves the legacy holder and preference store from their providers and
 * builds a new SessionStorage on each get call. No instance is cached here.
 */
package app.session;

import app.config.LegacyDbHolder;
import app.device.info.PreferenceStore;

public final class SessionStorageFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<LegacyDbHolder> legacySupportProvider;
    public final javax.inject.Provider<PreferenceStore> metrixStorageProvider;

    public SessionStorageFactory(javax.inject.Provider<LegacyDbHolder> legacySupportProvider, javax.inject.Provider<PreferenceStore> metrixStorageProvider) {
        this.legacySupportProvider = legacySupportProvider;
        this.metrixStorageProvider = metrixStorageProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried again on every call, so whether instances are shared depends
        // on how those providers are scoped.
        return new SessionStorage(this.legacySupportProvider.get(), this.metrixStorageProvider.get());
    }

}
