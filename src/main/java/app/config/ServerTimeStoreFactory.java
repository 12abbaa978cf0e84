/*
 * Dependency-injection factory that creates a new ServerTimeStore from the provider's
 * PreferenceStore on each get call; the factory itself caches nothing.
 */
package app.config;

import app.device.info.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerTimeStoreFactory implements Factory<ServerTimeStore> {
  public final Provider<PreferenceStore> storeProvider;

  public ServerTimeStoreFactory(Provider<PreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ServerTimeStore get() {
    return new ServerTimeStore(storeProvider.get());
  }
}
