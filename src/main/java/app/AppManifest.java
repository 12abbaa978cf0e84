package app;

/**
 * The host app's identity towards the SDK's servers: the app id and the secret sent with every
 * engagement post. Both come from the SDK's resource settings.
 */
public final class AppManifest {
    public final String appId;
    public final String sdkSecret;

    public AppManifest(String appId, String sdkSecret) {
        this.appId = appId;
        this.sdkSecret = sdkSecret;
    }
}
