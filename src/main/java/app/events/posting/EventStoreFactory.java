package app.events.posting;

import android.content.Context;

import app.config.ConfigManager;
import ir.dorravo.internal.MetrixMoshi;

/**
 * Each get() resolves all three providers and returns a new EventStore, so sharing one store
 * depends on how this factory is scoped.
 */
public final class EventStoreFactory
implements d.a.b_2 {
    public final h.a.a_2<MetrixMoshi> moshi;
    public final h.a.a_2<ConfigManager> metrixConfig;
    public final h.a.a_2<Context> context;

    public EventStoreFactory(h.a.a_2<MetrixMoshi> moshiProvider, h.a.a_2<ConfigManager> configProvider, h.a.a_2<Context> contextProvider) {
        this.moshi = moshiProvider;
        this.metrixConfig = configProvider;
        this.context = contextProvider;
    }

    @Override
    public Object get() {
        MetrixMoshi metrixMoshi = this.moshi.get();
        ConfigManager configManager = this.metrixConfig.get();
        Context context = this.context.get();
        return new EventStore(metrixMoshi, configManager, context);
    }
}
