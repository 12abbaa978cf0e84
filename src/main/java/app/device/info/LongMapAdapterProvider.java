/*
 * Builds, on demand, a Moshi JSON adapter for maps from String keys to Long values, using the
 * PreferenceStore's MoshiProvider. The adapter is returned as a plain Object so a lazy holder can
 * keep it.
 */
package app.device.info;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.Map;

import ir.dorravo.internal.MoshiProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LongMapAdapterProvider extends Lambda implements Function0 {
    public final PreferenceStore store;

    public LongMapAdapterProvider(PreferenceStore preferenceStore) {
        super(0);
        this.store = preferenceStore;
    }

    @Override
    public Object invoke() {
        MoshiProvider moshi = this.store.moshi;
        // Long.class here is the boxed type, so decoded values are java.lang.Long objects.
        ParameterizedType type = Types.newParameterizedType(Map.class, String.class, Long.class);
        Intrinsics.checkExpressionValueIsNotNull(type, "Types.newParameterizedTy\u2026ng::class.javaObjectType)");
        return moshi.adapter(type);
    }
}
