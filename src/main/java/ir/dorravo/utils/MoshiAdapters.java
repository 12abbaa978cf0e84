package ir.dorravo.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import java.util.concurrent.TimeUnit;

/**
 * Moshi adapters of the SDK's own value types: a Delay is written as its milliseconds.
 */
public final class MoshiAdapters {
    public static final MoshiAdapters INSTANCE = new MoshiAdapters();

    @ToJson
    public final long delayToJson(Delay delay) {
        return delay.toMillis();
    }

    @FromJson
    public final Delay delayFromJson(long millis) {
        return new Delay(millis, TimeUnit.MILLISECONDS);
    }
}
