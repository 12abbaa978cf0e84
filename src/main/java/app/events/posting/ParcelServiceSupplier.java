/*
 * Builds the JSON adapter for stored events on demand, as a no-argument Kotlin function that holds
 * the MoshiProvider it reads from.
 */
package app.events.posting;

import ir.dorravo.internal.MoshiProvider;

/**
 * Supplies the parcel event adapter behind EventDispatcher's lazyEventAdapter.
 */
public final class ParcelServiceSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MoshiProvider moshi;

    public ParcelServiceSupplier(MoshiProvider moshi) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.moshi = moshi;
    }

    @Override
    public Object invoke() {
        return this.moshi.adapter(StoredEventBase.class);
    }
}
