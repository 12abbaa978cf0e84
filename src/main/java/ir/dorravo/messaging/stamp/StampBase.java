/*
 * Base for stamps, each of which reports a StampType and can give its content both as a map and as
 * JSON fields. StampAdapter handles writing only: it opens a JSON object, lets the stamp write its
 * own fields through writeTo using the adapter's Moshi, then closes the object; reading always
 * throws.
 */
package ir.dorravo.messaging.stamp;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NotImplementedError;

import java.io.IOException;
import java.util.Map;

/**
 * A stamp contains information and metrics.
 */
public abstract class StampBase {

    public static final Companion Companion = new Companion();

    /**
     * Writes the stamp's content to the given writer.
     */
    public abstract void writeTo(Moshi moshi, JsonWriter writer) throws IOException;

    public abstract Map<String, Object> toMap();

    public abstract StampType getStampType();

    /**
     * A Moshi [JsonAdapter] for stamps.
     * Only writing is supported, parsing throws.
     */
    public static class StampAdapter extends JsonAdapter<StampBase> {

        public final Moshi moshi;

        public StampAdapter(Moshi moshi) {
            Intrinsics.checkParameterIsNotNull(moshi, "moshi");
            this.moshi = moshi;
        }

        @Override
        public StampBase fromJson(JsonReader reader) {
            // parseUnsupported throws NotImplementedError every time, so the next statement is
            // never reached.
            this.parseUnsupported();
            throw null;
        }

        @Override
        public void toJson(JsonWriter writer, StampBase stamp) throws IOException {
            // A null writer writes nothing, while a null stamp still produces an empty object, {}.
            if (writer != null) {
                writer.beginObject();
                if (stamp != null)
                    stamp.writeTo(moshi, writer);
                writer.endObject();
            }
        }

        public StampBase parseUnsupported() {
            throw new NotImplementedError("ParcelStamp json parsing is not supported");
        }
    }

    public static final class Companion {
    }
}
