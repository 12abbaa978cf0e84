/*
 * Lazy initializer for LocationHelper. It fetches the "location" system service from the helper's
 * context and casts it straight to LocationManager, so a null service comes back as null.
 */
package app.device.info;

import android.location.LocationManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationManagerProvider extends Lambda implements Function0 {
    public final LocationHelper helper;

    public LocationManagerProvider(LocationHelper locationHelper) {
        super(0);
        this.helper = locationHelper;
    }

    @Override
    public Object invoke() {
        return (LocationManager) this.helper.context.getSystemService("location");
    }
}
