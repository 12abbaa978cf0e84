/*
 * Supplier that looks up the "connectivity" system service through the helper's context and
 * returns it as a ConnectivityManager. It returns null when the lookup gives null or an object of
 * another type, so callers must handle null.
 */
package app.device.info;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityManagerProvider extends Lambda implements Function0 {
    public final NetworkInfoHelper helper;

    public ConnectivityManagerProvider(NetworkInfoHelper networkInfoHelper) {
        super(0);
        this.helper = networkInfoHelper;
    }

    @Override
    public Object invoke() {
        Object systemService = this.helper.context.getSystemService("connectivity");
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }
        return (ConnectivityManager) systemService;
    }
}
