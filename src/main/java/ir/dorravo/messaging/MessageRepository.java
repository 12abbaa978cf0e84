/*
 * Builds the body of an engagement post, which is write-only. The adapter writes an object whose
 * "events" array holds each event through Moshi's StoredEventBase adapter, and whose "metaData"
 * object holds each stamp under its stamp type's name through StampBase.StampAdapter. Calling
 * fromJson always throws.
 */
package ir.dorravo.messaging;

import app.events.posting.StoredEventBase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.messaging.stamp.StampBase;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The body of an engagement post: the events, and the stamps under "metaData", each under its
 * stamp name.
 */
public class MessageRepository {
    public final List<StoredEventBase> events;
    public final List<StampBase> stamps;

    /**
     * With no stamps, the body becomes {"events":[...],"metaData":{}}, so the metaData object is
     * still written.
     */
    public MessageRepository(List<StoredEventBase> events) {
        this(events, Collections.emptyList());
    }

    /**
     * Protected, so only this package and subclasses can attach stamps.
     */
    protected MessageRepository(List<StoredEventBase> events, List<StampBase> stamps) {
        this.events = events;
        this.stamps = stamps;
    }

    public static final class MoshiAdapter extends JsonAdapter<MessageRepository> {
        public final Moshi moshi;

        public MoshiAdapter(Moshi moshi) {
            this.moshi = moshi;
        }

        @Override
        public MessageRepository fromJson(JsonReader reader) {
            throw new UnsupportedOperationException("Parcel json parsing is not supported");
        }

        @Override
        public void toJson(JsonWriter writer, MessageRepository parcel) throws IOException {
            // Both adapters are fetched on each write, from the Moshi instance this adapter was
            // built with.
            JsonAdapter<StoredEventBase> eventAdapter = moshi.adapter(StoredEventBase.class);
            StampBase.StampAdapter stampAdapter = new StampBase.StampAdapter(moshi);
            writer.beginObject();
            writer.name("events");
            writer.beginArray();
            for (StoredEventBase event : parcel.events) {
                eventAdapter.toJson(writer, event);
            }
            writer.endArray();
            writer.name("metaData");
            writer.beginObject();
            for (StampBase stamp : parcel.stamps) {
                // The stamp's name is written as its key before its value, because a JsonWriter
                // object needs a name for each member.
                writer.name(stamp.getStampType().getStampName());
                stampAdapter.toJson(writer, stamp);
            }
            writer.endObject();
            writer.endObject();
        }
    }
}
