/*
 * Builds the acquisition stamp afresh on each write through MapStamp. toMap takes the shared
 * component from ComponentRegistry and copies the source, campaign, adSet and ad fields of its
 * attribution manager's current data into a four-entry map.
 */
package app.stamps;

import ir.dorravo.AttributionData;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Provide basic information that capture session acquisition.
 */
public final class AcquisitionInfoStamp extends MapStamp {

    public final StampType stamp = StampType.ACQUISITION_INFO_STAMP;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    /**
     * Overwritten from ComponentRegistry at the start of every toMap call, then read through a
     * local copy.
     */
    public MetrixComponent metrix;

    @Override
    public Map<String, Object> toMap() {
        metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
        MetrixComponent metrixComponent = metrix;
        // A null component ends the call with UninitializedPropertyAccessException naming metrix,
        // and the throw null after it is never reached.
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrix");
            throw null;
        }
        AttributionData attribution = metrixComponent.getAttributionManager().getData();
        return MapsKt.mapOf(TuplesKt.to("source", attribution.getSource()), TuplesKt.to("campaign", attribution.getCampaign()),
                TuplesKt.to("adSet", attribution.getAdSet()), TuplesKt.to("ad", attribution.getAd()));
    }
}
