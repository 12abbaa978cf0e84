/*
 * Loads a PersistedList's saved contents by reading the JSON string under the list's storage key
 * and decoding it with the list's own adapter. It returns a mutable copy. Absent data, a decoded
 * null or any exception yields a new empty ArrayList, so every path returns a list the caller can
 * change.
 */
package app.device.info;

import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import ir.dorravo.utils.logging.DefaultLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoredListReader extends Lambda<List<? extends Object>> implements Function0<List<? extends Object>> {
    public final PreferenceStore.PersistedList holder;

    public StoredListReader(PreferenceStore.PersistedList persistedList) {
        super(0);
        this.holder = persistedList;
    }

    @Override
    public final List<? extends Object> invoke() {
        Object result;
        String string = this.holder.store.sharedPreferences.getString(this.holder.storageKey, null);
        if (string == null) {
            return new ArrayList();
        }
        try {
            List parsed = (List) ((JsonAdapter) this.holder.adapter.getValue()).fromJson(string);
            if (parsed != null) {
                // toMutableList copies, so changes to the result do not touch the decoded list.
                List mutableList = CollectionsKt.toMutableList((Collection) parsed);
                result = mutableList;
            } else {
                result = null;
            }
            if (result == null) {
                return new ArrayList();
            }
            return (List) result;
        } catch (Exception e) {
            // Only the log records the failure; the stored string is left as it was.
            DefaultLogger.INSTANCE.logError("Utils", e);
            return new ArrayList();
        }
    }
}
