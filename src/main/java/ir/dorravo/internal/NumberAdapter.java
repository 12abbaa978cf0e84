package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import i.e.b.i_2;
import i.j.p;

import java.io.IOException;

/**
 * Reads a JSON number without a decimal point as Long and one with a point as Double, e.g. "5"
 * gives 5L and "5.0" gives 5.0; other tokens and all writing go to the delegate.
 */
public final class NumberAdapter extends JsonAdapter<Object> {
    public final JsonAdapter delegate;

    public NumberAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        i_2.b(reader, "reader");

        if (reader.peek() != JsonReader.Token.NUMBER)
            return this.delegate.fromJson(reader);
        String next = reader.nextString();

        i_2.a((Object) next, "next");
        if (p.a((CharSequence) next, (CharSequence) ".", false, 2, (Object) null)) {
            return Double.parseDouble(next);
        }

        return Long.parseLong(next);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        i_2.b(writer, "writer");
        this.delegate.toJson(writer, obj);
    }
}
