/*
 * Stand-in for the app's backend server: getIndex (fields city, page). The settings the splash
 * screen stores, the cities, and the category tree with each category's ad count in the city.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

class IndexAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws JSONException {
        JSONObject reply = new JSONObject(data.settings.toString());
        reply.put("cities", data.cities);
        reply.put("categories", counted(data.categories, data.publishedPosts(params.get("city"))));
        return reply;
    }

    /** A copy of the categories with "count": the posts in each category and its children. */
    private static JSONArray counted(JSONArray categories, List<JSONObject> posts) throws JSONException {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = new JSONObject(categories.getJSONObject(i).toString());
            JSONArray children = counted(category.getJSONArray("children"), posts);
            int count = 0;
            for (JSONObject post : posts) {
                if (post.optString("cat_id").equals(category.getString("id"))) {
                    count++;
                }
            }
            for (int c = 0; c < children.length(); c++) {
                count += children.getJSONObject(c).getInt("count");
            }
            category.put("children", children);
            category.put("count", String.valueOf(count));
            copy.put(category);
        }
        return copy;
    }
}
