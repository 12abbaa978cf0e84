package app.device.info;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalNotifier extends Lambda implements Function0 {
    public final PreferenceStore consumer;
    public final PreferenceStore.ExpiringMap condition;

    public ConditionalNotifier(PreferenceStore preferenceStore, PreferenceStore.ExpiringMap expiringMap) {
        super(0);
        this.consumer = preferenceStore;
        this.condition = expiringMap;
    }

    @Override
    public Object invoke() {
        // TRUE is emitted only when expireStale() returns true. Otherwise nothing is published.
        if (this.condition.expireStale()) {
            this.consumer.saveSubject.accept(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
