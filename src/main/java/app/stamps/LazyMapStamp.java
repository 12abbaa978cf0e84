/*
 * Base for stamps whose map is built at most once per instance. The lazy value wraps a
 * MapInitializer that calls the subclass's toMap on the first writeTo, and later writes serialize
 * that same map through MiscUtils.writeMap.
 */
package app.stamps;

import app.metrix.deeplink.MiscUtils;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.messaging.stamp.StampBase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Stamp whose map is collected once, on first write.
 */
public abstract class LazyMapStamp extends StampBase {
    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first writes still run toMap
     * once.
     */
    public final Lazy map = LazyKt.lazy(new MapInitializer(this));

    @Override
    public void writeTo(Moshi moshi, JsonWriter writer) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        MiscUtils.writeMap(moshi, writer, (Map) map.getValue());
    }
}
