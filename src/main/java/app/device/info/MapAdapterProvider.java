/*
 * Builds a Moshi adapter for maps whose values are the ExpiringMap's own valueType, taking the
 * MoshiProvider from the store that map belongs to. Each ExpiringMap therefore gets an adapter for
 * its own value type.
 */
package app.device.info;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import ir.dorravo.internal.MoshiProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MapAdapterProvider extends Lambda implements Function0 {
    public final PreferenceStore.ExpiringMap holder;

    public MapAdapterProvider(PreferenceStore.ExpiringMap expiringMap) {
        super(0);
        this.holder = expiringMap;
    }

    @Override
    public Object invoke() {
        MoshiProvider moshi = this.holder.store.moshi;
        // The resulting type is Map<String, valueType>; for example, a valueType of Integer.class
        // gives Map<String, Integer>.
        ParameterizedType type = Types.newParameterizedType(Map.class, String.class, this.holder.valueType);
        Intrinsics.checkExpressionValueIsNotNull(type, "Types.newParameterizedTy\u2026g::class.java, valueType)");
        return moshi.adapter(type);
    }
}
