/*
 * Builds the user global attributes stamp on each write through MapStamp by returning the
 * globalAttributes map of the registry component's DeeplinkData.
 */
package app.stamps;

import app.metrix.deeplink.DeeplinkData;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UserGlobalAttributesStamp extends MapStamp {
    public final StampType stamp = StampType.USER_GLOBAL_ATTRIBUTES_STAMP;
    public MetrixComponent metrix;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    @Override
    public Map<String, Object> toMap() {
        metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
        MetrixComponent metrixComponent = metrix;
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrix");
            throw null;
        }
        DeeplinkData deeplinkData = metrixComponent.getDeeplinkData();
        // The map is returned through a raw cast rather than copied, so the writer serializes
        // whatever entries it holds at write time. Its entry types are not checked here.
        return (Map<String, Object>) (Map) deeplinkData.globalAttributes;
    }
}
