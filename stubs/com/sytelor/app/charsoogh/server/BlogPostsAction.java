/*
 * Stand-in for the app's backend server: getBlogPosts (fields page, catId, left out for every
 * category). A page of the blog's newest posts and the blog's categories.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BlogPostsAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = data.blogPosts.length() - 1; i >= 0; i--) {
            JSONObject post = data.blogPosts.getJSONObject(i);
            if (!params.containsKey("catId") || params.get("catId").equals(post.getString("cat_id"))) {
                found.add(post);
            }
        }
        int start = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * StandInData.PAGE_SIZE;
        JSONObject reply = new JSONObject();
        reply.put("blog", new JSONArray());
        for (int i = Math.max(0, start); i < Math.min(found.size(), start + StandInData.PAGE_SIZE); i++) {
            JSONObject post = found.get(i);
            JSONObject summary = new JSONObject();
            for (String key : new String[]{"id", "title", "image", "date"}) {
                summary.put(key, post.getString(key));
            }
            reply.getJSONArray("blog").put(summary);
        }
        reply.put("categories", data.blogCategories);
        return reply;
    }
}
