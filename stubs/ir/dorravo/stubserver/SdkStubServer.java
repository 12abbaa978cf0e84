/*
 * One loopback HTTP server, created on the first port passed to start and then returned by every
 * later call, routes each request by path to JSON answers built from sdk-stub-data.json and from
 * what it has recorded. Engagement posts are stored with their X-Application-Id header and
 * answered with a user id given per androidId in order of first sight ("user-1", "user-2"). The
 * attribution path answers 200 only for an id given that way. Crash-report bodies and every
 * request line are kept too. Tests read copies of these lists, and reset clears them and the
 * failing-posts switch.
 */
package ir.dorravo.stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the tracking SDK's servers, on loopback: the tracker (deferred deeplinks), the SDK
 * config, engagement events, attribution and crash reports, each under its own path prefix (see
 * the metrix_server_targets setting). It keeps what it receives and answers from that and from
 * sdk-stub-data.json (config values, attribution, tracker links).
 */
public final class SdkStubServer {
    private static SdkStubServer running;

    private final HttpServer server;
    private final Map<String, Object> data;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final List<Map<String, Object>> parcels = new ArrayList<>();
    private final List<String> crashReports = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> userIds = new LinkedHashMap<>();
    private boolean failingPosts;

    private SdkStubServer(int port) throws IOException {
        try (InputStream in = SdkStubServer.class.getResourceAsStream("sdk-stub-data.json")) {
            data = (Map<String, Object>) json.fromJson(new String(readAll(in), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * The running stand-in, started on the port on first use.
     */
    public static synchronized SdkStubServer start(int port) throws IOException {
        if (running == null) {
            running = new SdkStubServer(port);
        }
        return running;
    }

    /**
     * Forgets what was received, so each test starts from the data file alone.
     */
    public synchronized void reset() {
        parcels.clear();
        crashReports.clear();
        requests.clear();
        userIds.clear();
        failingPosts = false;
    }

    /**
     * While set, engagement posts are answered 503 and not kept.
     */
    public synchronized void setFailingPosts(boolean failing) {
        failingPosts = failing;
    }

    public synchronized List<Map<String, Object>> parcels() {
        return new ArrayList<>(parcels);
    }

    public synchronized List<String> crashReports() {
        return new ArrayList<>(crashReports);
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        byte[] body = readAll(exchange.getRequestBody());
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
        }
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        String[] parts = path.split("/");
        if (path.startsWith("/api/apps/") && path.endsWith("/sdk-config-v3")) {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("serverTime", System.currentTimeMillis());
            reply.put("configData", data.get("config"));
            send(exchange, 200, reply);
        } else if (path.startsWith("/api/analyze/attribution/")) {
            String userId = query(exchange, "user-id");
            send(exchange, userIds.containsValue(userId) ? 200 : 404, userIds.containsValue(userId) ? data.get("attribution") : new LinkedHashMap<>());
        } else if (path.equals("/analytics/v3/engagement_event") && "POST".equals(exchange.getRequestMethod())) {
            if (failingPosts) {
                send(exchange, 503, new LinkedHashMap<>());
                return;
            }
            Map<String, Object> parcel = (Map<String, Object>) json.fromJson(new String(body, StandardCharsets.UTF_8));
            parcel.put("headers", new LinkedHashMap<>(Map.of("X-Application-Id", String.valueOf(exchange.getRequestHeaders().getFirst("X-Application-Id")))));
            parcels.add(parcel);
            Map<String, Object> device = (Map<String, Object>) ((Map<String, Object>) parcel.get("metaData")).get("device");
            String installKey = device == null ? "unknown" : String.valueOf(device.get("androidId"));
            String userId = userIds.computeIfAbsent(installKey, k -> "user-" + (userIds.size() + 1));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("userId", userId);
            reply.put("timestamp", System.currentTimeMillis());
            send(exchange, 200, reply);
        } else if (path.startsWith("/tracker/") && parts.length == 3) {
            String link = (String) ((Map<String, Object>) data.get("deeplinks")).get(URLDecoder.decode(parts[2], "UTF-8"));
            if (link != null) {
                exchange.getResponseHeaders().add("Location", link);
            }
            send(exchange, link != null ? 200 : 404, new LinkedHashMap<>());
        } else if (path.startsWith("/sentry/api/") && path.endsWith("/store/")) {
            crashReports.add(new String(body, StandardCharsets.UTF_8));
            send(exchange, 200, Map.of("id", String.valueOf(crashReports.size())));
        } else {
            send(exchange, 404, new LinkedHashMap<>());
        }
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue[0].equals(name) && keyValue.length == 2) {
                return URLDecoder.decode(keyValue[1], "UTF-8");
            }
        }
        return null;
    }

    private void send(HttpExchange exchange, int status, Object reply) throws IOException {
        byte[] bytes = json.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
