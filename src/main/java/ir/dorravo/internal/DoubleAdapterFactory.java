/*
 * Moshi factory for Double requests: for a matching type it wraps the adapter Moshi would
 * otherwise use in a NumberAdapter, and for any other type it returns null so Moshi tries later
 * factories.
 */
package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class DoubleAdapterFactory implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(set, "annotations");
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");

        // only handles double and Double
        if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Double.TYPE)) && !Intrinsics.areEqual(type, Double.class))
            return null;

        // nextAdapter skips this factory, so the wrapper does not end up wrapping itself.
        JsonAdapter delegate = moshi.nextAdapter(this, type, set);
        return new NumberAdapter(delegate);
    }
}
