/*
 * Stand-in for the app's backend server: getMapPosts (field city). The city's published ads that
 * have a place: ID, title, subtitle (price and city), image, lat, long.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class MapPostsAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONArray reply = new JSONArray();
        for (JSONObject post : data.publishedPosts(params.get("city"))) {
            if (post.optString("lat").matches("-?[0-9.]+") && post.optString("long").matches("-?[0-9.]+")) {
                reply.put(new JSONObject().put("ID", post.getString("ID")).put("title", post.optString("title"))
                        .put("subtitle", post.optString("price") + " " + data.settings.optString("currency") + ", "
                                + data.cityName(post.optString("city_id")))
                        .put("image", post.optString("image")).put("lat", post.getString("lat")).put("long", post.getString("long")));
            }
        }
        return reply;
    }
}
