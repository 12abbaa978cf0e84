package app.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's older preference file, kept beside the newer store.
 */
public final class SdkSharedPreferences {
    public final SharedPreferences preferences;

    public SdkSharedPreferences(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
