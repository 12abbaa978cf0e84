package app.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyManagerProvider implements Factory<TelephonyManager> {

    public final AppModule module;
    public final Provider<Context> context;

    public TelephonyManagerProvider(final AppModule module, final Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    @Override
    public TelephonyManager get() {
        // Resolved on every get(), because this provider is not memoized.
        final Context context = this.context.get();

        // The service is taken from the application context regardless of which Context the module
        // holds.
        final Object systemService = context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // null when the phone service is not available
        return systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
    }
}
