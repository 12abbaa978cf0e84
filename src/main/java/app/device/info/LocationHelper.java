/*
 * Holds a non-null context and a LocationManager fetched through LocationManagerProvider. Kotlin's
 * default lazy fetches it once, on first access, with synchronized initialization.
 */
package app.device.info;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHelper {
    public final Context context;
    public final Lazy locationManager;

    public LocationHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.locationManager = LazyKt.lazy(new LocationManagerProvider(this));
    }
}
