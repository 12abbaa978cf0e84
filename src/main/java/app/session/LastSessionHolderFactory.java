/*
 * Dagger factory that builds a LastSessionHolder per get call, binding its last-session-end-time
 * accessor to the store fetched at that moment.
 */
package app.session;

import app.device.info.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSessionHolderFactory implements Factory<LastSessionHolder> {
    public final Provider<PreferenceStore> metrixStorageProvider;

    public LastSessionHolderFactory(Provider<PreferenceStore> metrixStorageProvider) {
        this.metrixStorageProvider = metrixStorageProvider;
    }

    @Override
    public LastSessionHolder get() {
        PreferenceStore metrixStorage = metrixStorageProvider.get();
        return new LastSessionHolder(metrixStorage);
    }
}
