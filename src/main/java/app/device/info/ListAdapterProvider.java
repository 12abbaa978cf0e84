/*
 * Keeps the element class so get can rebuild the List<T> type at run time, where generics are
 * erased.
 */
package app.device.info;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import ir.dorravo.internal.MoshiProvider;

import java.util.List;

/**
 * The JSON adapter of a stored list of valueType.
 */
public final class ListAdapterProvider<T> {
    public final Class<T> valueType;

    public ListAdapterProvider(Class<T> valueType) {
        this.valueType = valueType;
    }

    public final JsonAdapter<List<T>> get(MoshiProvider moshi) {
        // This class keeps no adapter; each call goes to moshi again.
        return moshi.adapter(Types.newParameterizedType(List.class, valueType));
    }
}
