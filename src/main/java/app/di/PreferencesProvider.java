/*
 * Builds an SdkSharedPreferences named "ir.dorravo.sdk" over the Context taken from the given
 * provider. No instance is kept, so every get constructs a new one.
 */
package app.di;

import app.sdk.device.SdkSharedPreferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SdkSharedPreferences> {
    public final AppModule module;
    public final Provider<Context> context;

    public PreferencesProvider(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public SdkSharedPreferences get() {
        Context context = this.context.get();

        // The object is freshly constructed, so the null check cannot fail here.
        return Preconditions.checkNotNull(new SdkSharedPreferences(context, "ir.dorravo.sdk"), "Cannot return null from a non-@Nullable @Provides method");
    }
}
