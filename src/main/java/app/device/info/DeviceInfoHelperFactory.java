package app.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoHelperFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<TelephonyManager> telephonyProvider;

    public DeviceInfoHelperFactory(Provider<Context> contextProvider, Provider<TelephonyManager> telephonyProvider) {
        this.contextProvider = contextProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override
    public Object get() {
        // The providers are read in this order on every get(), and each call builds a new
        // DeviceInfoHelper.
        Context context = this.contextProvider.get();
        TelephonyManager telephonyManager = this.telephonyProvider.get();
        return new DeviceInfoHelper(context, telephonyManager);
    }
}
