package app.device.info;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceWifiManagerProvider extends Lambda implements Function0 {
    public final DeviceInfoHelper helper;

    public DeviceWifiManagerProvider(DeviceInfoHelper deviceInfoHelper) {
        super(0);
        this.helper = deviceInfoHelper;
    }

    @Override
    public Object invoke() {
        // Same lookup as WifiManagerProvider, but it reads the device info helper's context. A
        // service that is not a WifiManager gives null.
        Object systemService = this.helper.context.getApplicationContext().getSystemService("wifi");
        if (!(systemService instanceof WifiManager)) {
            systemService = null;
        }
        return (WifiManager) systemService;
    }
}
