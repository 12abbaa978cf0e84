/*
 * Builds the ApiClient on demand as a Kotlin no-argument function. It sets up a Retrofit builder
 * with the base URL, a Moshi converter taken from the component registry and an RxJava3 adapter.
 * It then attaches an OkHttp client carrying the user-agent interceptor. Both the builder and the
 * built Retrofit are also stored in ApiClientHolder's static fields.
 */
package app.api;

import ir.dorravo.internal.ComponentRegistry;
import ir.dorravo.internal.MoshiProvider;
import ir.dorravo.internal.SchedulersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiClientInitializer extends Lambda<ApiClient> implements Function0<ApiClient> {
    public static final ApiClientInitializer INSTANCE = new ApiClientInitializer();

    public ApiClientInitializer() {
        super(0);
    }

    @Override
    public ApiClient invoke() {
        // Requires the component registry to already hold its component, because its Moshi
        // provider is read here.
        MoshiProvider metrixMoshi = ComponentRegistry.INSTANCE.getMetrixComponent().getMoshiProvider();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://analytics.sdk.example/");
        builder.addConverterFactory(MoshiConverterFactory.create(metrixMoshi.getMoshi()));
        // Calls adapted this way subscribe on the io scheduler, so callers need not add
        // subscribeOn themselves.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(SchedulersKt.io()));
        ApiClientHolder.builder = builder;

        OkHttpClient.Builder clientBuilder = ApiClientHolder.clientBuilder;
        clientBuilder.addInterceptor(UserAgentInterceptor.INSTANCE);
        ApiClientHolder.builder.client(clientBuilder.build());

        ApiClientHolder.retrofit = ApiClientHolder.builder.build();
        return ApiClientHolder.retrofit.create(ApiClient.class);
    }
}
