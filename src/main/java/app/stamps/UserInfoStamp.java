/*
 * Builds the user info stamp afresh on each write through MapStamp, holding only the user id from
 * the component's user identity.
 */
package app.stamps;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.messaging.stamp.StampType;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Provides basic information about a user's identity.
 */
public final class UserInfoStamp extends MapStamp {

    public final StampType stamp = StampType.USER_INFO_STAMP;

    @Override
    public StampType getStampType() {
        return stamp;
    }

    public MetrixComponent metrix;

    @Override
    public Map<String, Object> toMap() {
        metrix = ComponentRegistry.INSTANCE.getMetrixComponent();
        MetrixComponent metrixComponent = metrix;
        // A null registry component throws UninitializedPropertyAccessException naming metrix
        // before any identity is read.
        if (metrixComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metrix");
            throw null;
        }
        CharSequence userId = metrixComponent.getUserIdentity().getUserId();
        // An empty id is sent as null, so the map always has the userId key. For example, length 0
        // gives userId null, while an id of length 5 is kept as is.
        return MapsKt.mapOf(TuplesKt.to("userId", userId.length() > 0 ? userId : null));
    }
}
