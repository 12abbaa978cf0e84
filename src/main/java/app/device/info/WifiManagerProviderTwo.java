package app.device.info;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiManagerProviderTwo extends Lambda implements Function0 {
    public final SecondaryDeviceInfoSource deviceInfo;

    public WifiManagerProviderTwo(SecondaryDeviceInfoSource secondaryDeviceInfoSource) {
        super(0);
        this.deviceInfo = secondaryDeviceInfoSource;
    }

    @Override
    public Object invoke() {
        // Same lookup as WifiManagerProvider, but it reads the secondary source's context. A
        // service that is not a WifiManager gives null.
        Object systemService = this.deviceInfo.context.getApplicationContext().getSystemService("wifi");
        if (!(systemService instanceof WifiManager)) {
            systemService = null;
        }
        return (WifiManager) systemService;
    }
}
