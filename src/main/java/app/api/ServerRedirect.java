package app.api;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests for a server host to the base URL the settings give for it (resource array
 * metrix_server_targets, "host base-url" per item), keeping the path and query. Hosts without a
 * target are left as they are.
 */
public final class ServerRedirect implements Interceptor {
    public static final ServerRedirect INSTANCE = new ServerRedirect();
    public static final Map<String, String> targets = new ConcurrentHashMap<>();

    public static String redirect(String url) {
        URI uri = URI.create(url);
        String target = uri.getHost() == null ? null : targets.get(uri.getHost());
        if (target == null) {
            return url;
        }
        URI base = URI.create(target);
        String rest = url.substring(url.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        String userInfo = uri.getRawUserInfo();
        return base.getScheme() + "://" + (userInfo == null ? "" : userInfo + "@") + base.getRawAuthority()
                + (base.getRawPath() == null ? "" : base.getRawPath()) + rest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(redirect(request.url().toString())).build());
    }
}
