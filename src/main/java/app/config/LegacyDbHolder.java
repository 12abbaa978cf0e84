/*
 * Plain holder built by LegacyDbHolderFactory; the SdkSharedPreferences reference is final, set
 * once in the constructor, and the class has no other behaviour.
 */
package app.config;

import app.sdk.device.SdkSharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the injected SdkSharedPreferences; the constructor rejects null.
 */
public final class LegacyDbHolder {

    public final SdkSharedPreferences legacyDatabase;

    public LegacyDbHolder(SdkSharedPreferences legacyDatabase) {
        Intrinsics.checkParameterIsNotNull(legacyDatabase, "legacyDatabase");
        this.legacyDatabase = legacyDatabase;
    }
}
