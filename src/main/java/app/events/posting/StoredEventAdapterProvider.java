package app.events.posting;

import ir.dorravo.internal.MetrixMoshi;

public final class StoredEventAdapterProvider
extends i.e.b.j_2
implements i.e.a.a_2 {
    public final MetrixMoshi moshi;

    public StoredEventAdapterProvider(MetrixMoshi metrixMoshi) {
        super(0);
        this.moshi = metrixMoshi;
    }

    /**
     * Supplies the PersistedEvent adapter behind EventDispatcher's lazyStoredEventAdapter.
     */
    @Override
    public Object d() {
        return this.moshi.adapter(PersistedEvent.class);
    }
}
