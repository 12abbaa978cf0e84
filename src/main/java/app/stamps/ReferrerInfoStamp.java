/*
 * Builds the referrer stamp afresh on each write through MapStamp. toMap takes the shared
 * component from ComponentRegistry, reads its ReferrerRetriever's referrer data and copies
 * available, ibt, referralTime and referrer into a map.
 */
package app.stamps;

import app.metrix.deeplink.ReferrerRetriever;

import ir.dorravo.ReferrerData;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Provides referrer information.
 */
public final class ReferrerInfoStamp extends MapStamp {

    public final StampType stamp = StampType.REFERRER_INFO_STAMP;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    public MetrixComponent metrix;

    @Override
    public Map<String, Object> toMap() {
        metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
        MetrixComponent metrixComponent = metrix;
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrix");
            throw null;
        }
        ReferrerRetriever referrerRetriever = metrixComponent.getReferrerRetriever();
        // referrerData is a delegated property, and index 1 of delegatedProperties is the property
        // descriptor passed to its getter.
        ReferrerData data = (ReferrerData) referrerRetriever.referrerData.getValue(referrerRetriever, ReferrerRetriever.delegatedProperties[1]);
        // available is a primitive boolean and is boxed; the other three values are passed as
        // stored.
        return MapsKt.mapOf(TuplesKt.to("available", Boolean.valueOf(data.available)), TuplesKt.to("ibt", data.ibt),
                TuplesKt.to("referralTime", data.referralTime), TuplesKt.to("referrer", data.referrer));
    }
}
