/*
 * Builds the stamps attached to each outgoing parcel. createStamps walks StampType in declaration
 * order and creates one stamp object per constant, mapping each ordinal to a fixed stamp class.
 * The resulting list therefore has one entry per constant, in the same order. The list is built
 * when createStamps is called, not when the Single is subscribed, because Single.just only wraps a
 * value that already exists.
 */
package app.events.posting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.stamps.AcquisitionInfoStamp;
import app.stamps.AppInfoStamp;
import app.stamps.ConnectionInfoStamp;
import app.stamps.DeviceInfoStamp;
import app.stamps.LocationInfoStamp;
import app.stamps.ReferrerInfoStamp;
import app.stamps.SimInfoStamp;
import app.stamps.SystemAttributesStamp;
import app.stamps.UserGlobalAttributesStamp;
import app.stamps.UserInfoStamp;
import ir.dorravo.messaging.stamp.StampBase;
import ir.dorravo.messaging.stamp.StampType;

public final class ParcelStamper {
    public final io.reactivex.rxjava3.core.Single<List<StampBase>> createStamps() {
        Iterable iterable = kotlin.collections.ArraysKt.asIterable(StampType.values());
        // Sized to the number of StampType constants.
        Collection collection = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (StampType stampType : (Iterable<StampType>)iterable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stampType, "type");
            StampBase stamp;
            // The mapping depends on ordinals, so reordering the StampType constants changes which
            // stamp class each one gets. A constant added without a case throws
            // NoWhenBranchMatchedException, and the call fails before any Single is returned.
            switch (stampType.ordinal()) {
                case 0: {
                    stamp = new AcquisitionInfoStamp();
                    break;
                }
                case 1: {
                    stamp = new AppInfoStamp();
                    break;
                }
                case 2: {
                    stamp = new ReferrerInfoStamp();
                    break;
                }
                case 3: {
                    stamp = new LocationInfoStamp();
                    break;
                }
                case 4: {
                    stamp = new ConnectionInfoStamp();
                    break;
                }
                case 5: {
                    stamp = new DeviceInfoStamp();
                    break;
                }
                case 6: {
                    stamp = new SimInfoStamp();
                    break;
                }
                case 7: {
                    stamp = new UserInfoStamp();
                    break;
                }
                case 8: {
                    stamp = new SystemAttributesStamp();
                    break;
                }
                case 9: {
                    stamp = new UserGlobalAttributesStamp();
                    break;
                }
                default: {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            collection.add(stamp);
        }
        // Each call creates fresh stamp objects, and nothing is kept between parcels.
        io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.just(collection);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(\n           \u2026ampByType(it) }\n        )");
        return single;
    }
}
