/*
 * Loads an ExpiringMap's expiry times from SharedPreferences. It reads the JSON saved under the
 * map's storage key plus "_expire", decodes it with the store's expiryAdapter and returns a
 * mutable copy. A missing entry, a decoded null or any exception gives a new empty LinkedHashMap,
 * and exceptions are logged under the "Utils" tag.
 */
package app.device.info;

import com.squareup.moshi.JsonAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import ir.dorravo.utils.logging.DefaultLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoredExpireMapReader extends Lambda<Map<String, Long>> implements Function0<Map<String, Long>> {
    public final PreferenceStore.ExpiringMap holder;

    public StoredExpireMapReader(PreferenceStore.ExpiringMap expiringMap) {
        super(0);
        this.holder = expiringMap;
    }

    @Override
    public final Map<String, Long> invoke() {
        Map map;
        Object result;
        // For a storage key "sessions" the entry read is "sessions_expire", which keeps it apart
        // from the values stored under the bare key.
        String string = this.holder.store.sharedPreferences.getString(this.holder.storageKey + "_expire", null);
        if (string == null) {
            return new LinkedHashMap();
        }
        try {
            Map parsed = (Map) ((JsonAdapter) this.holder.store.expiryAdapter.getValue()).fromJson(string);
            if (parsed != null) {
                // toMutableMap copies, so changes to the result do not touch the decoded map.
                map = MapsKt.toMutableMap(parsed);
                result = map;
            } else {
                result = null;
            }
            if (result == null) {
                return new LinkedHashMap();
            }
            return (Map) result;
        } catch (Exception e) {
            DefaultLogger.INSTANCE.logError("Utils", e);
            return new LinkedHashMap();
        }
    }
}
