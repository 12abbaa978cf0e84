/*
 * Stand-in for the app's backend server: getSinglePostForEdit (fields postId, city). The ad as the
 * edit form loads it: texts, price, main image and gallery with their ids, location, contact, and
 * its city and district as city_categories. An unknown id gives an empty list.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class EditPostAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONArray reply = new JSONArray();
        JSONObject post = PostingAction.postById(data, params.get("postId"));
        if (post == null) {
            return reply;
        }
        JSONObject ad = new JSONObject();
        for (String key : new String[]{"ID", "title", "price", "content", "image", "image_id", "lat", "long", "show_email", "cat_id"}) {
            ad.put(key, post.optString(key));
        }
        ad.put("gallery", post.optJSONArray("gallery") == null ? new JSONArray() : post.getJSONArray("gallery"));
        ad.put("contact", post.getJSONObject("contact"));
        JSONArray terms = new JSONArray();
        terms.put(new JSONObject().put("term_id", post.optString("city_id")).put("name", data.cityName(post.optString("city_id"))));
        for (int i = 0; i < data.districts.length(); i++) {
            JSONArray children = data.districts.getJSONObject(i).getJSONArray("children");
            for (int j = 0; j < children.length(); j++) {
                if (children.getJSONObject(j).getString("id").equals(post.optString("district_id"))) {
                    terms.put(new JSONObject().put("term_id", post.optString("district_id")).put("name", children.getJSONObject(j).getString("title")));
                }
            }
        }
        ad.put("city_categories", terms);
        return reply.put(ad);
    }
}
