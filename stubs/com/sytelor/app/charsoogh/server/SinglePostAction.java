/*
 * Stand-in for the app's backend server: getSinglePost (fields postId, city, and userForPlan when
 * plans are on and a user is logged in). The published ad in postData (empty when there is none)
 * with its fields, district, contact, rating, related ads, the advertiser's other ads and profile;
 * each answer counts one visit. userData: the asking user's plan, for the contact limit.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class SinglePostAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject reply = new JSONObject();
        JSONObject post = PostingAction.postById(data, params.getOrDefault("postId", ""));
        JSONArray postData = new JSONArray();
        reply.put("postData", postData);
        if (post == null || !post.optString("status").equals("publish")) {
            return reply;
        }
        post.put("visit", String.valueOf(Integer.parseInt(post.optString("visit", "0")) + 1));
        JSONObject ad = new JSONObject(post.toString());
        ad.put("id", post.getString("ID"));
        ad.put("human_diff", StandInData.daysAgo(post.getString("date")));
        for (String key : new String[]{"videos", "lat", "long", "show_email"}) {
            ad.put(key, post.optString(key));
        }
        ad.put("fields", fieldRows(data, post));
        JSONArray terms = new JSONArray();
        terms.put(new JSONObject().put("term_id", post.optString("city_id")).put("name", data.cityName(post.optString("city_id"))));
        String district = districtName(data, post.optString("district_id"));
        if (!district.isEmpty()) {
            terms.put(new JSONObject().put("term_id", post.optString("district_id")).put("name", district));
        }
        ad.put("city_categories", terms);
        JSONArray related = new JSONArray();
        JSONArray others = new JSONArray();
        for (JSONObject each : data.publishedPosts("-1")) {
            if (each == post) {
                continue;
            }
            JSONObject item = new JSONObject().put("ID", each.getString("ID")).put("title", each.optString("title"))
                    .put("image", each.optString("image"));
            if (each.optString("cat_id").equals(post.optString("cat_id"))) {
                related.put(item);
            }
            if (each.optString("user_id").equals(post.optString("user_id"))) {
                others.put(item);
            }
        }
        ad.put("related", related);
        ad.put("other_ads", others);
        int count = 0;
        int sum = 0;
        for (int i = 0; i < data.comments.length(); i++) {
            JSONObject comment = data.comments.getJSONObject(i);
            if (comment.getString("postId").equals(post.getString("ID")) && comment.getString("isWoo").equals("true")) {
                count++;
                sum += Integer.parseInt(comment.getString("rating"));
            }
        }
        ad.put("average", count == 0 ? "0" : String.valueOf(Math.round(sum * 10.0 / count) / 10.0));
        ad.put("rating_count", String.valueOf(count));
        ad.put("rating_is_open", "yes");
        ad.put("comment_is_open", "yes");
        JSONObject owner = PostingAction.userById(data, post.optString("user_id"));
        if (owner != null) {
            ad.put("profile", new JSONObject().put("id", owner.getString("id")).put("avatar", owner.optString("avatar"))
                    .put("display_name", owner.optString("display_name")).put("settings", UserProfileAction.settings(data))
                    .put("owner_plan", plan(owner)));
        }
        postData.put(ad);
        JSONObject asking = PostingAction.userById(data, params.getOrDefault("userForPlan", ""));
        if (asking != null) {
            reply.put("userData", plan(asking));
        }
        return reply;
    }

    /** A user's plan as the ad page reads it: status, time ("finish" without one), user_plan as JSON text. */
    static JSONObject plan(JSONObject user) throws JSONException {
        JSONObject plan = user.optJSONObject("plan");
        return new JSONObject().put("status", "true").put("time", plan == null ? "finish" : plan.getString("time"))
                .put("user_plan", plan == null ? "{}" : plan.getJSONObject("user_plan").toString());
    }

    /** The ad's field values as the ad page lists them: name, value, is_only, only_admin, is_numeric. */
    private static JSONArray fieldRows(StandInData data, JSONObject post) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray values = post.optJSONArray("fields");
        JSONArray definitions = data.catFields.optJSONArray(post.optString("cat_id"));
        for (int i = 0; values != null && i < values.length(); i++) {
            JSONObject row = new JSONObject(values.getJSONObject(i).toString());
            row.put("is_only", "no");
            for (int d = 0; definitions != null && d < definitions.length(); d++) {
                JSONObject definition = definitions.getJSONObject(d);
                if (definition.getString("meta_key").equals(row.optString("meta_key"))) {
                    row.put("is_numeric", definition.optString("type").equals("number") ? "yes" : "no");
                }
            }
            rows.put(row);
        }
        return rows;
    }

    static String districtName(StandInData data, String districtId) throws JSONException {
        for (int i = 0; i < data.districts.length(); i++) {
            JSONArray children = data.districts.getJSONObject(i).getJSONArray("children");
            for (int c = 0; c < children.length(); c++) {
                if (children.getJSONObject(c).getString("id").equals(districtId)) {
                    return children.getJSONObject(c).getString("title");
                }
            }
        }
        return "";
    }
}
