/*
 * Dagger factory that builds a new DeeplinkLauncher on each get() call. It pulls the session
 * storage, API manager, context and preference store from four providers, in the order the
 * DeeplinkLauncher constructor takes them.
 */
package app.metrix.deeplink;

import app.api.ApiManager;
import app.session.SessionStorage;
import app.device.info.PreferenceStore;

import android.content.Context;

public final class DeeplinkLauncherFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> context;
    public final javax.inject.Provider<ApiManager> networkCourier;
    public final javax.inject.Provider<PreferenceStore> metrixStorage;
    public final javax.inject.Provider<SessionStorage> sessionIdProvider;

    public DeeplinkLauncherFactory(javax.inject.Provider<SessionStorage> sessionIdProvider, javax.inject.Provider<ApiManager> networkCourier, javax.inject.Provider<Context> context, javax.inject.Provider<PreferenceStore> metrixStorage) {
        this.sessionIdProvider = sessionIdProvider;
        this.networkCourier = networkCourier;
        this.context = context;
        this.metrixStorage = metrixStorage;
    }

    /**
     * Each call resolves every provider again, so whether instances are shared depends on those
     * providers.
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
