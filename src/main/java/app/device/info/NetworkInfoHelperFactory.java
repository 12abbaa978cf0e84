package app.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkInfoHelperFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<TelephonyManager> telephonyProvider;

    public NetworkInfoHelperFactory(Provider<Context> contextProvider, Provider<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override
    public Object get() {
        // Both providers are read on every get(), so each call builds a new NetworkInfoHelper.
        // Nothing here rejects a null TelephonyManager.
        Context context = this.contextProvider.get();
        TelephonyManager telephonyManager = this.telephonyProvider.get();
        return new NetworkInfoHelper(context, telephonyManager);
    }
}
