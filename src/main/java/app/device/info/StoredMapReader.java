/*
 * Loads an ExpiringMap's values from the JSON saved under its storage key, decoding with the map's
 * own adapter and returning a mutable copy. A missing entry, a decoded null or any exception gives
 * a new empty LinkedHashMap. Exceptions are logged under the "Utils" tag.
 */
package app.device.info;

import com.squareup.moshi.JsonAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import ir.dorravo.utils.logging.DefaultLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoredMapReader extends Lambda<Map<String, ? extends Object>> implements Function0<Map<String, ? extends Object>> {
    public final PreferenceStore.ExpiringMap holder;

    public StoredMapReader(PreferenceStore.ExpiringMap expiringMap) {
        super(0);
        this.holder = expiringMap;
    }

    @Override
    public final Map<String, ? extends Object> invoke() {
        Map map;
        Object result;
        String string = this.holder.store.sharedPreferences.getString(this.holder.storageKey, null);
        if (string == null) {
            return new LinkedHashMap();
        }
        try {
            Map parsed = (Map) ((JsonAdapter) this.holder.adapter.getValue()).fromJson(string);
            if (parsed != null) {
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
            // Malformed JSON shows up only in the log; the stored string itself is not changed
            // here.
            DefaultLogger.INSTANCE.logError("Utils", e);
            return new LinkedHashMap();
        }
    }
}
