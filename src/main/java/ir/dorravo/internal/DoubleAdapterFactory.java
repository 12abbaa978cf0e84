package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import i.e.b.i_2;
import i.e.b.q;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Only double and Double get a NumberAdapter; every other type returns null so Moshi tries the
 * next factory.
 */
public final class DoubleAdapterFactory implements JsonAdapter.Factory {
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
        i_2.b(type, "type");
        i_2.b(set, "annotations");
        i_2.b(moshi, "moshi");

        // only handles double and Double
        if (!i_2.a(type, q.a(Double.TYPE)) && !i_2.a(type, Double.class))
            return null;

        // nextAdapter skips this factory, so the delegate is the adapter that would apply without
        // it and the wrapping does not recurse.
        JsonAdapter delegate = moshi.nextAdapter(this, type, set);
        return new NumberAdapter(delegate);
    }
}
