package app.device.info;

import android.content.Context;

import i.e_2;
import i.f_2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHelper {
    public final Context context;
    public final e_2 locationManager$delegate;

    public LocationHelper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Context is assigned before the provider is built, because the provider reads it back
        // through this object.
        this.context = context;
        this.locationManager$delegate = f_2.a(new LocationManagerProvider(this));
    }
}
