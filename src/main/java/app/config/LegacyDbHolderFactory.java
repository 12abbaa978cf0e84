/*
 * Dependency-injection factory for LegacyDbHolder; each get call takes the provider's current
 * SdkSharedPreferences and wraps it in a new holder, so a null from the provider makes
 * construction throw.
 */
package app.config;

import app.sdk.device.SdkSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyDbHolderFactory implements Factory<LegacyDbHolder> {
  public final Provider<SdkSharedPreferences> sharedPreferencesProvider;

  public LegacyDbHolderFactory(Provider<SdkSharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LegacyDbHolder get() {
    return new LegacyDbHolder(
        sharedPreferencesProvider.get());
  }
}
