/*
 * Keeps the end time of the last session in preferences through a property accessor, defaulting to
 * a zero-millisecond Delay when nothing is stored. The static block builds the Kotlin property
 * reference that callers pass as the property argument to the accessor's getValue and setValue.
 * This mirrors delegated-property access in Kotlin.
 */
package app.session;

import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import ir.dorravo.utils.Delay;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LastSessionHolder {
    public static final KProperty[] delegatedProperties;
    public final PropertyAccessor lastSessionEndTime;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl lastSessionEndTimeRef = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(LastSessionHolder.class), "lastSessionEndTime",
                "getLastSessionEndTime()Lir/dorravo/utils/Time;");
        Reflection.mutableProperty1(lastSessionEndTimeRef);
        properties[0] = lastSessionEndTimeRef;
        delegatedProperties = properties;
    }

    public LastSessionHolder(PreferenceStore metrixStorage) {
        lastSessionEndTime = metrixStorage.objectPreference("last_session_end_time",
                new Delay(0, TimeUnit.MILLISECONDS), Delay.class);
    }
}
