/*
 * Keeps the offset between server time and the device clock in a preference and applies it to
 * estimate server time. updateServerTimeDifference computes and stores the offset from a server
 * timestamp; serverTime adds the stored offset to the current device time. Before any update the
 * stored offset is zero, so serverTime equals the device clock.
 */
package app.config;

import app.device.info.PreferenceStore;
import app.device.info.PropertyAccessor;

import ir.dorravo.utils.Delay;
import ir.dorravo.utils.logging.DefaultLogger;

import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ServerTimeStore {
    public static final KProperty[] delegatedProperties;
    public final PropertyAccessor storage;

    public ServerTimeStore(PreferenceStore metrixStorage) {
        Intrinsics.checkParameterIsNotNull(metrixStorage, "metrixStorage");
        // Stored under server_time_difference as signed milliseconds, positive when the server is
        // ahead of the device.
        this.storage = metrixStorage.objectPreference("server_time_difference", new Delay(0, TimeUnit.MILLISECONDS), Delay.class);
    }

    public final Delay getServerTimeDifference() {
        return (Delay) this.storage.getValue(this, delegatedProperties[0]);
    }

    public final void updateServerTimeDifference(Delay serverTime) {
        Intrinsics.checkParameterIsNotNull(serverTime, "serverTime");
        DefaultLogger.INSTANCE.debug("Config", "Updating server time difference.", TuplesKt.to("Server time", serverTime));
        // Example: a server time two hours ahead gives 7,200,000 ms, which is kept; one 20 minutes
        // ahead gives 1,200,000 ms, below 3,600,000, so zero is stored.
        Delay difference = new Delay(serverTime.getTime() - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        // Only differences of at least an hour, either way, are kept; a smaller one replaces the
        // stored offset with none
        if (Math.abs(difference.toMillis()) >= TimeUnit.HOURS.toMillis(1)) {
            this.storage.setValue(this, delegatedProperties[0], difference);
        } else {
            this.storage.setValue(this, delegatedProperties[0], new Delay(0, TimeUnit.MILLISECONDS));
        }
    }

    public final Delay serverTime() {
        // Example: with a stored offset of -5,400,000 ms, the result is the device time minus 90
        // minutes.
        return new Delay(System.currentTimeMillis() + getServerTimeDifference().getTime(), TimeUnit.MILLISECONDS);
    }

    static {
        // Single property reference passed to the preference accessor; getter and setter both use
        // index 0.
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ServerTimeStore.class), "serverDifferenceTime", "getServerDifferenceTime()Lir/dorravo/utils/Time;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }
}
