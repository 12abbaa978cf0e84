package ir.dorravo.internal;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;

/**
 * Reads a JSON number without a decimal point or exponent as Long and one with either as Double,
 * e.g. "5" gives 5L and "5.0" or "5e0" gives 5.0; other tokens and all writing go to the delegate.
 */
public final class NumberAdapter extends JsonAdapter<Object> {
    public final JsonAdapter delegate;

    public NumberAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");

        if (reader.peek() != JsonReader.Token.NUMBER)
            return this.delegate.fromJson(reader);
        String next = reader.nextString();

        Intrinsics.checkExpressionValueIsNotNull(next, "next");
        if (StringsKt.contains(next, ".", false) || StringsKt.contains(next, "e", true)) {
            return Double.parseDouble(next);
        }

        return Long.parseLong(next);
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");
        this.delegate.toJson(writer, obj);
    }
}
