/*
 * OkHttp interceptor that sets each outgoing request's User-Agent header from the http.agent
 * system property, with non-ASCII characters stripped, then passes the request down the chain.
 */
package app.api;

import app.metrix.deeplink.MiscUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public static final UserAgentInterceptor INSTANCE = new UserAgentInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String property = System.getProperty("http.agent");
        if (property != null) {
            // Stripped because OkHttp rejects header values containing non-ASCII characters.
            property = MiscUtils.removeNonAscii(property);
        }
        // fall back to a fixed agent when the system one is missing or empty
        request.header("User-Agent", property == null || !(property.length() > 0) ? "Android-Agent" : property);
        return chain.proceed(request.build());
    }
}
