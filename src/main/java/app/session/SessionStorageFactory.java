package app.session;

import app.config.LegacyDbHolder;
import app.device.info.PreferenceStore;

/**
 * Creates a new SessionStorage on each get call. Both the legacy holder and the preference store
 * are fetched from their providers at that moment.
 */
public final class SessionStorageFactory implements d.a.b_2 {
    public final h.a.a_2<LegacyDbHolder> legacySupportProvider;
    public final h.a.a_2<PreferenceStore> metrixStorageProvider;

    public SessionStorageFactory(h.a.a_2<LegacyDbHolder> legacySupportProvider, h.a.a_2<PreferenceStore> metrixStorageProvider) {
        this.legacySupportProvider = legacySupportProvider;
        this.metrixStorageProvider = metrixStorageProvider;
    }

    @Override
    public Object get() {
        return new SessionStorage(this.legacySupportProvider.get(), this.metrixStorageProvider.get());
    }

}
