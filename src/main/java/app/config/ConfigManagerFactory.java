/*
 * Dependency-injection factory that builds a ConfigManager from three providers. Each get call
 * asks every provider for its current value and constructs a new ConfigManager; the factory keeps
 * no instance itself.
 */
package app.config;

import app.api.ApiManager;
import app.device.info.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManagerFactory implements Factory<ConfigManager> {
  public final Provider<MetrixLifecycle> lifecycleProvider;

  public final Provider<ApiManager> courierProvider;

  public final Provider<PreferenceStore> storageProvider;

  public ConfigManagerFactory(Provider<MetrixLifecycle> lifecycleProvider, Provider<ApiManager> courierProvider, Provider<PreferenceStore> storageProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.courierProvider = courierProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ConfigManager get() {
    MetrixLifecycle lifecycle = lifecycleProvider.get();
    ApiManager courier = courierProvider.get();
    PreferenceStore storage = storageProvider.get();
    // A null from any provider fails the ConfigManager constructor's parameter checks.
    return new ConfigManager(lifecycle, courier, storage);
  }
}
