/*
 * Stand-in for the app's backend server: getFavorite (fields city, ids). The favourites live on
 * the phone, which sends their ids as a JSON array; the reply is the published ads of those ids in
 * the city, in the order given, as the ad lists show them.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class FavoriteAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONArray ids = new JSONArray(params.getOrDefault("ids", "[]"));
        JSONArray reply = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            for (JSONObject post : data.publishedPosts(params.get("city"))) {
                if (post.optString("ID").equals(ids.get(i).toString())) {
                    reply.put(data.summary(post));
                }
            }
        }
        return reply;
    }
}
