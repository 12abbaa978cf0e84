/*
 * Stand-in for the app's backend server (the real one cannot be had): an HTTP server on loopback
 * at the app's API URL (the resource api_url). Its one endpoint takes POST form fields or GET
 * query fields, hands them to the Action named by "action" and answers JSON. Tokens are checked
 * with the app's protocol key (the resource protocol_key). State is kept in memory, seeded from
 * data.json beside this file. A new action is one Action class and one line in the constructor.
 */
package com.sytelor.app.charsoogh.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    /** The seed data, relative to the project folder (the working folder of Maven's runs). */
    public static final File DATA_FILE = new File("stubs/com/sytelor/app/charsoogh/server/data.json");

    private final Map<String, Action> actions = new HashMap<>();
    private final StandInData data;
    private final HttpServer server;
    private final PaymentPage paymentPage;
    /** Actions whose next request fails (failNextForTest). */
    private final java.util.Set<String> failing = new java.util.HashSet<>();

    public StandInServer(String apiUrl, String protocolKey, File dataFile) throws IOException {
        data = new StandInData(dataFile);
        Protocol protocol = new Protocol(protocolKey);
        actions.put("getIndex", new IndexAction());
        actions.put("getHomePosts", new HomePostsAction());
        actions.put("searchContent", new SearchAction());
        actions.put("getCatPosts", new SearchAction());
        actions.put("sendRegisterSms", new SmsCodeAction(protocol));
        actions.put("loginUser", new SmsLoginAction());
        actions.put("registerUser", new SmsLoginAction());
        actions.put("getSinglePost", new SinglePostAction());
        actions.put("getComment", new CommentsAction());
        actions.put("sendComment", new SendCommentAction());
        actions.put("reportPost", new ReportAction());
        actions.put("userProfileData", new UserProfileAction());
        actions.put("getMapPosts", new MapPostsAction());
        actions.put("checkUserPlanData", new PlanCheckAction());
        actions.put("getCatFields", new CatFieldsAction());
        actions.put("uploadImage", new UploadImageAction());
        actions.put("getSinglePostForEdit", new EditPostAction());
        actions.put("getBlogPosts", new BlogPostsAction());
        actions.put("getSingleBlog", new SingleBlogAction());
        actions.put("getPageDetails", new PageAction());
        URI uri = URI.create(apiUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext(uri.getPath(), this::answer);
        paymentPage = new PaymentPage(uri, data, protocol);
        server.createContext(paymentPage.path, paymentPage);
        actions.put("postingData", new PostingAction(paymentPage));
        actions.put("getPlansData", new PlansAction(paymentPage));
        actions.put("checkCoupon", new CouponAction(paymentPage));
        actions.put("purchasePlan", new PlanPurchaseAction(paymentPage));
        actions.put("submitPlan", new PlanSubmitAction(paymentPage));
        actions.put("getPostPremiumData", new PostPremiumDataAction(paymentPage));
        actions.put("paymentForPremium", new PremiumPaymentAction(paymentPage));
        actions.put("upgradePost", new UpgradePostAction(paymentPage));
        actions.put("lostPassword", new LostPasswordAction(uri));
        actions.put("getProfileDetails", new ProfileDetailsAction());
        actions.put("setProfileDetails", new ProfileSaveAction());
        actions.put("getUserAds", new UserAdsAction());
        actions.put("getFavorite", new FavoriteAction());
        actions.put("paymentHistory", new PaymentHistoryAction());
    }

    /** For tests only: the payment gateway reports the payment of that id (its page's id=) paid. */
    public void recordPaymentForTest(String paymentId) {
        synchronized (data) {
            try {
                paymentPage.record(paymentId);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** For tests only: the next request of that action fails, the server answering 500 as a broken one would. */
    public void failNextForTest(String action) {
        synchronized (data) {
            failing.add(action);
        }
    }

    /** For tests only: the ad of that id is taken down (no longer published), as its owner or an admin would. */
    public void takeDownForTest(String postId) {
        synchronized (data) {
            try {
                PostingAction.postById(data, postId).put("status", "draft");
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The code of the last SMS the stand-in sent, as the phone that got it shows it ("" before any). */
    public String lastSmsCode() {
        synchronized (data) {
            return data.lastSmsCode;
        }
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        readFields(exchange.getRequestURI().getRawQuery(), params);
        readFields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Action action = actions.get(params.get("action"));
        int status = 200;
        String reply;
        if (action == null) {
            status = 400;
            reply = "{\"status\":\"false\",\"msg\":\"unknown action\"}";
        } else {
            try {
                synchronized (data) {
                    if (failing.remove(params.get("action"))) {
                        throw new IllegalStateException();
                    }
                    reply = action.handle(params, data).toString();
                }
            } catch (Exception e) {
                status = 500;
                reply = "{\"status\":\"false\",\"msg\":\"" + e.getClass().getSimpleName() + "\"}";
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readFields(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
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
