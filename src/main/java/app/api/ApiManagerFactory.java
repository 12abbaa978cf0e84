/*
 * Dagger factory that creates a new ApiManager on each get call. It pulls one value from each of
 * its four providers and passes them to the constructor in the same order.
 */
package app.api;

import app.AppManifest;
import app.Authentication;
import app.metrix.deeplink.UserInfoHolder;
import app.config.ServerTimeStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiManagerFactory implements Factory<ApiManager> {
    public final Provider<AppManifest> appManifestProvider;
    public final Provider<ServerTimeStore> timeProviderProvider;
    public final Provider<UserInfoHolder> userInfoHolderProvider;
    public final Provider<Authentication> authenticationProvider;

    public ApiManagerFactory(Provider<AppManifest> appManifestProvider, Provider<ServerTimeStore> timeProviderProvider,
            Provider<UserInfoHolder> userInfoHolderProvider, Provider<Authentication> authenticationProvider) {
        this.appManifestProvider = appManifestProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.userInfoHolderProvider = userInfoHolderProvider;
        this.authenticationProvider = authenticationProvider;
    }

    @Override
    public ApiManager get() {
        // Every provider is resolved afresh per call, so two get calls yield two managers, each
        // with its own lazily built ApiClient and so its own initializer run.
        AppManifest appManifest = appManifestProvider.get();
        ServerTimeStore timeProvider = timeProviderProvider.get();
        UserInfoHolder userInfoHolder = userInfoHolderProvider.get();
        Authentication authentication = authenticationProvider.get();
        return new ApiManager(appManifest, timeProvider, userInfoHolder, authentication);
    }
}
