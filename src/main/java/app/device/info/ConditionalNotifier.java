/*
 * No-argument callback that asks the expiring map to expire stale entries. Only when expireStale()
 * returns true does it push TRUE to the store's saveSubject, and it returns Unit either way.
 */
package app.device.info;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalNotifier extends Lambda implements Function0 {
    public final PreferenceStore store;
    public final PreferenceStore.ExpiringMap map;

    public ConditionalNotifier(PreferenceStore preferenceStore, PreferenceStore.ExpiringMap expiringMap) {
        super(0);
        this.store = preferenceStore;
        this.map = expiringMap;
    }

    @Override
    public Object invoke() {
        if (this.map.expireStale()) {
            this.store.saveSubject.accept(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
