package app.config;

import app.device.info.LegacyDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the injected LegacyDatabase; the constructor rejects null.
 */
public final class LegacyDbHolder {

    public final LegacyDatabase legacyDatabase;

    public LegacyDbHolder(LegacyDatabase legacyDatabase) {
        Intrinsics.checkParameterIsNotNull(legacyDatabase, "legacyDatabase");
        this.legacyDatabase = legacyDatabase;
    }
}
