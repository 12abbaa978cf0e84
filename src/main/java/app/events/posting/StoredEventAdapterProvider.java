/*
 * Supplies the Moshi JSON adapter for PersistedEvent. EventDispatcher wraps it in a lazy, so the
 * adapter is created on first access.
 */
package app.events.posting;

import ir.dorravo.internal.MoshiProvider;

public final class StoredEventAdapterProvider
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    public final MoshiProvider moshi;

    public StoredEventAdapterProvider(MoshiProvider metrixMoshi) {
        super(0);
        this.moshi = metrixMoshi;
    }

    @Override
    public Object invoke() {
        return this.moshi.adapter(PersistedEvent.class);
    }
}
