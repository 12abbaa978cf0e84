/*
 * Looks up the "wifi" system service through the application context rather than the helper's own
 * context. It returns the service as a WifiManager, or null when the result is null or of another
 * type.
 */
package app.device.info;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiManagerProvider extends Lambda implements Function0 {
    public final NetworkInfoHelper helper;

    public WifiManagerProvider(NetworkInfoHelper networkInfoHelper) {
        super(0);
        this.helper = networkInfoHelper;
    }

    @Override
    public Object invoke() {
        Object systemService = this.helper.context.getApplicationContext().getSystemService("wifi");
        if (!(systemService instanceof WifiManager)) {
            systemService = null;
        }
        return (WifiManager) systemService;
    }
}
