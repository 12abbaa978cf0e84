package app.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The device facts of the device stamp that need the phone or wifi service.
 */
public final class DeviceInfoHelper {
    public final Context context;
    public final TelephonyManager telephonyManager;
    /**
     * No advertising id service is bound here, so both values stay unknown.
     */
    public final AdvertisingInfo advertisingInfo = new AdvertisingInfo();
    public final Lazy wifiManagerLazy;

    public DeviceInfoHelper(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.wifiManagerLazy = LazyKt.lazy(new DeviceWifiManagerProvider(this));
    }

    public final WifiManager getWifiManager() {
        return (WifiManager) wifiManagerLazy.getValue();
    }

    /**
     * True when an su binary is on one of the usual paths.
     */
    public final boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
