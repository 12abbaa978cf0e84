package app.config;

import app.sdk.device.SdkSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LegacyDbHolder on every get(), reading the provider each time, so nothing is cached
 * here.
 */
public final class LegacyDbHolderFactory implements Factory<LegacyDbHolder> {
  public final Provider<SdkSharedPreferences> legacyDbHolderProvider;

  public LegacyDbHolderFactory(Provider<SdkSharedPreferences> legacyDbHolderProvider) {
    this.legacyDbHolderProvider = legacyDbHolderProvider;
  }

  @Override
  public LegacyDbHolder get() {
    return new LegacyDbHolder(
        legacyDbHolderProvider.get());
  }
}
