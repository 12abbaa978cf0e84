package app.session;

import app.util.MetrixStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new holder bound to the provided storage.
 */
public final class LastSessionHolderFactory implements Factory<LastSessionHolder> {
    public final Provider<MetrixStorage> metrixStorageProvider;

    public LastSessionHolderFactory(Provider<MetrixStorage> metrixStorageProvider) {
        this.metrixStorageProvider = metrixStorageProvider;
    }

    @Override
    public LastSessionHolder get() {
        MetrixStorage metrixStorage = metrixStorageProvider.get();
        return new LastSessionHolder(metrixStorage);
    }
}
