/*
 * A Dagger factory that wraps the PreferenceStore from its provider in a new SessionStore on every
 * get() call. Nothing is cached in this class.
 */
package app.sdk;

import app.device.info.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<SessionStore> {
    public final Provider<PreferenceStore> storeProvider;

    public SessionStoreFactory(Provider<PreferenceStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public SessionStore get() {
        // Whether each SessionStore shares one PreferenceStore depends on the provider that was
        // passed in.
        return new SessionStore(storeProvider.get());
    }
}
