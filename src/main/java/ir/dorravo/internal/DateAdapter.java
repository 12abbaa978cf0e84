package ir.dorravo.internal;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.Date;

/**
 * Writes a Date as its milliseconds since the epoch.
 */
public final class DateAdapter {
    @ToJson
    public final long toJson(Date date) {
        return date.getTime();
    }

    @FromJson
    public final Date fromJson(long millis) {
        return new Date(millis);
    }
}
