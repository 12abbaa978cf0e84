/*
 * Keeps the app manifest, server-time store, user info and authentication for API work. It exposes
 * an ApiClient built through ApiClientInitializer on the first getApiClient call and reused
 * afterwards.
 */
package app.api;

import app.AppManifest;
import app.Authentication;
import app.metrix.deeplink.UserInfoHolder;
import app.config.ServerTimeStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApiManager {
    public final AppManifest appManifest;
    public final ServerTimeStore timeProvider;
    public final UserInfoHolder userInfoHolder;
    public final Authentication authentication;
    public final Lazy<ApiClient> apiClientLazy;

    public ApiManager(AppManifest appManifest, ServerTimeStore timeProvider, UserInfoHolder userInfoHolder,
            Authentication authentication) {
        this.appManifest = appManifest;
        this.timeProvider = timeProvider;
        this.userInfoHolder = userInfoHolder;
        this.authentication = authentication;
        // Kotlin's lazy defaults to synchronized mode, so concurrent first calls still build one
        // client.
        apiClientLazy = LazyKt.lazy(ApiClientInitializer.INSTANCE);
    }

    public final ApiClient getApiClient() {
        return apiClientLazy.getValue();
    }
}
