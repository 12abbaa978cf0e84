/*
 * Stand-in for the app's backend server: getUserAds (fields city, userId). The user's own ads in
 * the city ("-1" every city), whatever their status, newest first, as the ad lists show them.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class UserAdsAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        String userId = params.getOrDefault("userId", "");
        JSONArray reply = new JSONArray();
        for (int i = data.posts.size() - 1; i >= 0; i--) {
            JSONObject post = data.posts.get(i);
            if (!userId.isEmpty() && post.optString("user_id").equals(userId) && StandInData.inCity(post, params.get("city"))) {
                reply.put(data.summary(post));
            }
        }
        return reply;
    }
}
