/*
 * Pairs a context, which must be non-null, with a TelephonyManager that may be null; only the
 * context is checked.
 */
package app.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

public final class TelephonyInfo {
    public final Context context;
    public final TelephonyManager telephonyManager;

    public TelephonyInfo(Context context, TelephonyManager telephonyManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.telephonyManager = telephonyManager;
    }
}
