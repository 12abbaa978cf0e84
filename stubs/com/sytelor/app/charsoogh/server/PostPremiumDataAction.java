/*
 * Stand-in for the app's backend server: getPostPremiumData (fields userId, postId). The paid
 * options of the user's own ad: its category fee and whether it is paid, whether it is featured,
 * the featured and ladder prices, the user's token and the ad's title.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class PostPremiumDataAction implements Action {

    private final PaymentPage page;

    PostPremiumDataAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = page.user(params.get("userId"));
        JSONObject post = page.post(params.get("postId"));
        JSONObject reply = new JSONObject();
        if (user == null || post == null || !post.optString("user_id").equals(user.getString("id"))) {
            reply.put("status", "false");
            reply.put("msg", "This ad is not yours.");
            return reply;
        }
        reply.put("post_status", post.optString("status"));
        reply.put("cat_price", page.categoryFee(post));
        reply.put("post_cat", post.optString("cat_id"));
        reply.put("setted_cat", post.optString("cat_id"));
        reply.put("is_paid", post.optString("cat_paid", "no"));
        reply.put("featured", post.optString("featured"));
        reply.put("featured_price", data.upgradePrices.getString("featured_price"));
        reply.put("ladder_price", data.upgradePrices.getString("ladder_price"));
        reply.put("token", page.token(user));
        reply.put("title", post.optString("title"));
        return reply;
    }
}
