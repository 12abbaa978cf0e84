package app.metrix.deeplink;

import app.api.ApiManager;
import app.session.SessionStorage;
import app.device.info.PreferenceStore;

import android.content.Context;

public final class DeeplinkLauncherFactory implements d.a.b_2 {
    public final h.a.a_2<Context> context;
    public final h.a.a_2<ApiManager> networkCourier;
    public final h.a.a_2<PreferenceStore> metrixStorage;
    public final h.a.a_2<SessionStorage> sessionIdProvider;

    public DeeplinkLauncherFactory(h.a.a_2<SessionStorage> provider, h.a.a_2<ApiManager> provider2, h.a.a_2<Context> provider3, h.a.a_2<PreferenceStore> provider4) {
        this.sessionIdProvider = provider;
        this.networkCourier = provider2;
        this.context = provider3;
        this.metrixStorage = provider4;
    }

    /**
     * Every call builds a new DeeplinkLauncher from the providers' current values. The constructor
     * takes session, API, context and store in that order, which differs from the field order.
     */
    @Override
    public Object get() {
        return new DeeplinkLauncher(
                sessionIdProvider.get(),
                networkCourier.get(),
                context.get(),
                metrixStorage.get()
        );
    }
}
