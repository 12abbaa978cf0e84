/*
 * Static slots for the shared Retrofit instance, its builder, and the OkHttp builder
 * ApiClientInitializer fills in.
 */
package app.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiClientHolder {
    public static Retrofit retrofit;
    public static Retrofit.Builder builder;
    public static final ApiClientHolder INSTANCE = new ApiClientHolder();
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
}
