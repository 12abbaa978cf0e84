/*
 * Stand-in for the app's backend server: postingData (fields json, images, main_image). json holds
 * userId, catId, city, district, title, price, content, email, show_email, fields {meta_key:
 * value}, and for an edit postId, lat and long; images and main_image are ids from uploadImage.
 * A new ad is published at once, in the same post list the ad lists read, unless its category has
 * a fee: then it is kept "pending" until the fee is paid (PaymentPage.upgrade). A new ad uses up
 * one ad of the user's plan when plans gate posting; an edit changes the user's own ad.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

class PostingAction implements Action {

    private final PaymentPage page;

    PostingAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject form = new JSONObject(params.getOrDefault("json", "{}"));
        JSONObject user = userById(data, form.optString("userId"));
        JSONObject reply = new JSONObject().put("state", "false");
        if (user == null || form.optString("title").trim().isEmpty() || form.optString("catId").isEmpty()) {
            return reply;
        }
        JSONObject post;
        if (form.has("postId")) {
            post = postById(data, form.getString("postId"));
            if (post == null || !post.optString("user_id").equals(user.getString("id"))) {
                return reply;
            }
        } else {
            if (!useOneAd(data, user)) {
                return reply;
            }
            int last = 100;
            for (JSONObject each : data.posts) {
                last = Math.max(last, Integer.parseInt(each.getString("ID")));
            }
            post = new JSONObject().put("ID", String.valueOf(last + 1)).put("date", LocalDate.now().toString())
                    .put("cat_id", form.getString("catId")).put("featured", "false").put("is_ladder", "no").put("visit", "0")
                    .put("user_id", user.getString("id"));
            post.put("status", PaymentPage.price(page.categoryFee(post)) > 0 ? "pending" : "publish");
            data.posts.add(post);
        }
        for (String key : new String[]{"title", "content", "price", "show_email", "lat", "long"}) {
            post.put(key, form.optString(key));
        }
        post.put("cat_id", form.getString("catId"));
        post.put("city_id", form.optString("city"));
        post.put("district_id", form.optString("district"));
        post.put("contact", new JSONObject().put("phone", user.optString("phone")).put("email", form.optString("email")));
        post.put("fields", fieldRows(data, form.getString("catId"), form.optJSONObject("fields")));
        String main = params.getOrDefault("main_image", "");
        post.put("image", data.images.containsKey(main) ? data.images.get(main) : "");
        post.put("image_id", data.images.containsKey(main) ? main : "");
        JSONArray gallery = new JSONArray();
        for (String id : params.getOrDefault("images", "").split(",")) {
            if (data.images.containsKey(id)) {
                gallery.put(new JSONObject().put("attach_id", id).put("url", data.images.get(id)));
            }
        }
        post.put("gallery", gallery);
        return reply.put("state", "true").put("postId", post.getString("ID"));
    }

    /** With plans gating posting, a new ad needs a running plan that allows ads and has some left; one is used up. */
    private static boolean useOneAd(StandInData data, JSONObject user) throws JSONException {
        if (!data.settings.optString("plan_submit_enable").equals("on")) {
            return true;
        }
        JSONObject plan = user.optJSONObject("plan");
        if (plan == null || PlanCheckAction.time(plan).equals("finish")
                || !plan.getJSONObject("user_plan").optString("submit_ad_status").equals("yes")) {
            return false;
        }
        String amount = plan.getString("amount");
        if (amount.equals("unlimited")) {
            return true;
        }
        if (Integer.parseInt(amount) <= 0) {
            return false;
        }
        plan.put("amount", String.valueOf(Integer.parseInt(amount) - 1));
        return true;
    }

    /** The values of the category's fields as the ad page lists them: meta_key, name, value. */
    private static JSONArray fieldRows(StandInData data, String catId, JSONObject values) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray definitions = data.catFields.optJSONArray(catId);
        for (int i = 0; values != null && definitions != null && i < definitions.length(); i++) {
            JSONObject definition = definitions.getJSONObject(i);
            String key = definition.getString("meta_key");
            rows.put(new JSONObject().put("meta_key", key).put("name", definition.getString("title"))
                    .put("value", values.optString(key)));
        }
        return rows;
    }

    static String fieldValue(JSONObject post, String metaKey) throws JSONException {
        JSONArray rows = post.optJSONArray("fields");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString("meta_key").equals(metaKey)) {
                return rows.getJSONObject(i).optString("value");
            }
        }
        return "";
    }

    static JSONObject postById(StandInData data, String id) {
        for (JSONObject post : data.posts) {
            if (post.optString("ID").equals(id)) {
                return post;
            }
        }
        return null;
    }

    static JSONObject userById(StandInData data, String id) throws JSONException {
        for (int i = 0; i < data.users.length(); i++) {
            if (data.users.getJSONObject(i).getString("id").equals(id)) {
                return data.users.getJSONObject(i);
            }
        }
        return null;
    }
}
