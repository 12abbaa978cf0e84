/*
 * Stand-in for the app's backend server: upgradePost (fields postId, data, token, and premium
 * (the category fee), featured, ladder for what was bought), sent after a store purchase the app
 * has verified and consumed. The token must be General.createToken over the ad owner's token;
 * the options are then applied to the ad and the payment kept.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

class UpgradePostAction implements Action {

    private final PaymentPage page;

    UpgradePostAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject post = page.post(params.get("postId"));
        JSONObject user = post == null ? null : page.user(post.optString("user_id"));
        JSONObject reply = new JSONObject();
        if (user == null || !page.purchaseToken(user).equals(params.get("token"))) {
            reply.put("status", "false");
            reply.put("msg", "The purchase could not be verified.");
            return reply;
        }
        boolean category = params.containsKey("premium");
        boolean featured = params.containsKey("featured");
        boolean ladder = params.containsKey("ladder");
        long amount = (category ? PaymentPage.price(page.categoryFee(post)) : 0)
                + (featured ? PaymentPage.price(data.upgradePrices.getString("featured_price")) : 0)
                + (ladder ? PaymentPage.price(data.upgradePrices.getString("ladder_price")) : 0);
        page.upgrade(post, category, featured, ladder);
        data.payments.add(new JSONObject().put("id", String.valueOf(data.payments.size() + 1)).put("userId", user.getString("id"))
                .put("postId", post.optString("ID")).put("category", category).put("featured", featured).put("ladder", ladder)
                .put("amount", String.valueOf(amount)).put("status", "paid").put("gateway", "store").put("date", LocalDate.now().toString()));
        reply.put("status", "true");
        return reply;
    }
}
