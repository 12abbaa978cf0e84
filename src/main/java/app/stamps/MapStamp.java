/*
 * Base for stamps whose map is rebuilt on every write. writeTo null-checks its arguments, calls
 * the subclass's toMap each time and serializes the result through MiscUtils.writeMap, so repeated
 * writes reflect current values.
 */
package app.stamps;

import app.metrix.deeplink.MiscUtils;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.messaging.stamp.StampBase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stamp whose map is collected anew each time it is written.
 */
public abstract class MapStamp extends StampBase {
    @Override
    public void writeTo(Moshi moshi, JsonWriter writer) throws java.io.IOException {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        MiscUtils.writeMap(moshi, writer, toMap());
    }
}
