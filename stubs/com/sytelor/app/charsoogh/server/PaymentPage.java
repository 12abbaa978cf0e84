/*
 * Stand-in for the app's backend server: the web payment page (the gateway a payment's url opens
 * outside the app) and what a payment grants. The page answers "not paid" until the payment is
 * recorded, which only a test's own call does (StandInServer.recordPaymentForTest); recording it
 * grants the plan or the ad's upgrades. Also the helpers the plan and upgrade actions share.
 */
package com.sytelor.app.charsoogh.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

class PaymentPage implements HttpHandler {

    final String path;
    private final String site;
    private final StandInData data;
    private final Protocol protocol;

    PaymentPage(URI apiUri, StandInData data, Protocol protocol) {
        String base = apiUri.getPath().substring(0, apiUri.getPath().lastIndexOf('/') + 1);
        site = apiUri.getScheme() + "://" + apiUri.getAuthority() + base;
        path = base + "pay";
        this.data = data;
        this.protocol = protocol;
    }

    /** The site's account page, the url a purchase that needs no payment answers with. */
    String accountUrl() {
        return site + "my-account";
    }

    /** A new unpaid payment of the amount for the user; its page's url. */
    String newPayment(String userId, String amount, JSONObject grants) throws JSONException {
        JSONObject payment = new JSONObject(grants.toString());
        payment.put("id", String.valueOf(data.payments.size() + 1));
        payment.put("userId", userId);
        payment.put("amount", amount);
        payment.put("status", "unpaid");
        payment.put("date", LocalDate.now().toString());
        data.payments.add(payment);
        return site + "pay?id=" + payment.getString("id");
    }

    /** The gateway reports the payment paid: it grants its plan, or its upgrades to the ad. */
    void record(String paymentId) throws JSONException {
        JSONObject payment = payment(paymentId);
        if (payment == null || payment.getString("status").equals("paid")) {
            return;
        }
        payment.put("status", "paid");
        if (payment.has("plan")) {
            activatePlan(user(payment.getString("userId")), payment.getInt("plan"));
        } else {
            upgrade(post(payment.getString("postId")), payment.optBoolean("category"), payment.optBoolean("featured"), payment.optBoolean("ladder"));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
        String text;
        synchronized (data) {
            JSONObject payment = payment(id);
            text = payment == null ? "No such payment." : "Payment " + id + ": " + payment.optString("amount") + " "
                    + data.settings.optString("currency") + ", " + (payment.optString("status").equals("paid") ? "paid." : "not paid.");
        }
        byte[] body = ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JSONObject payment(String id) {
        for (JSONObject payment : data.payments) {
            if (payment.optString("id").equals(id)) {
                return payment;
            }
        }
        return null;
    }

    JSONObject user(String id) throws JSONException {
        for (int i = 0; i < data.users.length(); i++) {
            if (data.users.getJSONObject(i).getString("id").equals(id)) {
                return data.users.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user's token, made from the protocol key when the user has none yet. */
    String token(JSONObject user) throws Exception {
        if (user.optString("token").isEmpty()) {
            user.put("token", protocol.token("user" + user.getString("id")));
        }
        return user.getString("token");
    }

    /** What a store purchase's request carries as its token: General.createToken over the user's token. */
    String purchaseToken(JSONObject user) throws Exception {
        return protocol.token(token(user));
    }

    JSONObject plan(String planId) {
        return planId != null && planId.matches("[0-9]+") ? data.plans.optJSONObject(Integer.parseInt(planId)) : null;
    }

    JSONObject post(String postId) {
        for (JSONObject post : data.posts) {
            if (post.optString("ID").equals(postId)) {
                return post;
            }
        }
        return null;
    }

    /** The coupon of that code, or null; "" is no coupon. */
    JSONObject coupon(String code) throws JSONException {
        for (int i = 0; i < data.coupons.length(); i++) {
            if (data.coupons.getJSONObject(i).getString("code").equalsIgnoreCase(code.trim())) {
                return data.coupons.getJSONObject(i);
            }
        }
        return null;
    }

    /** The price less the coupon's discount (a percent or a fixed amount), never below 0. */
    static long discounted(long price, JSONObject coupon) throws JSONException {
        if (coupon == null) {
            return price;
        }
        long amount = Long.parseLong(coupon.getString("amount"));
        long value = coupon.getString("discount_type").equals("percent") ? price * (100 - amount) / 100 : price - amount;
        return Math.max(0, value);
    }

    static long price(String text) {
        return text.matches("[0-9]+") ? Long.parseLong(text) : 0;
    }

    /** The category fee of the post's category, "" for none. */
    String categoryFee(JSONObject post) throws JSONException {
        return data.upgradePrices.getJSONObject("category_fees").optString(post.optString("cat_id"));
    }

    /**
     * The user now has the plan, from today for its days (until; time, the days it had when
     * given), with its number of ads (amount); user_plan is the plan.
     */
    void activatePlan(JSONObject user, int index) throws JSONException {
        JSONObject plan = data.plans.getJSONObject(index);
        JSONObject own = new JSONObject();
        own.put("user_plan", plan);
        own.put("time", plan.getString("plan_days"));
        own.put("until", LocalDate.now().plusDays(Long.parseLong(plan.getString("plan_days"))).toString());
        own.put("amount", plan.getString("adv_amount"));
        user.put("plan", own);
    }

    /**
     * Marks the ad's category fee paid (publishing an ad that waited for it), features it, or lifts
     * it to the top of the lists (ladder).
     */
    void upgrade(JSONObject post, boolean category, boolean featured, boolean ladder) throws JSONException {
        if (category) {
            post.put("cat_paid", "yes");
            if (post.optString("status").equals("pending")) {
                post.put("status", "publish");
            }
        }
        if (featured) {
            post.put("featured", "true");
        }
        if (ladder) {
            post.put("is_ladder", "yes");
            data.posts.remove(post);
            data.posts.add(post);
        }
    }
}
