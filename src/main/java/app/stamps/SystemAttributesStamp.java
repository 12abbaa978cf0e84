/*
 * Builds the system attributes stamp afresh on each write through MapStamp. It reads the tracker
 * token and store through the delegated accessors of the component's DeeplinkData.
 */
package app.stamps;

import app.metrix.deeplink.DeeplinkData;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Provides tracker token and store attributes.
 */
public final class SystemAttributesStamp extends MapStamp {

    public final StampType stamp = StampType.SYSTEM_ATTRIBUTES_STAMP;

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
        DeeplinkData deeplinkData = metrixComponent.getDeeplinkData();
        // Each value is read twice, once for the length test and once for the entry. An empty
        // value maps to null: a token of length 0 becomes null, while any longer token is kept.
        // Descriptor index 1 goes with trackerTokenAccessor and index 0 with storeAccessor.
        return MapsKt.mapOf(TuplesKt.to("trackerToken", deeplinkData.trackerTokenAccessor.getValue(deeplinkData, DeeplinkData.delegatedProperties[1]).length() > 0 ? deeplinkData.trackerTokenAccessor.getValue(deeplinkData, DeeplinkData.delegatedProperties[1]) : null),
                TuplesKt.to("store", deeplinkData.storeAccessor.getValue(deeplinkData, DeeplinkData.delegatedProperties[0]).length() > 0 ? deeplinkData.storeAccessor.getValue(deeplinkData, DeeplinkData.delegatedProperties[0]) : null));
    }
}
