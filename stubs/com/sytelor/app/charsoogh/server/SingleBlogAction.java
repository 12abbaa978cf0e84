/*
 * Stand-in for the app's backend server: getSingleBlog (field postId). The post, counted as one
 * more visit, as the only entry of an array; an empty array for an unknown post.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class SingleBlogAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws JSONException {
        JSONArray reply = new JSONArray();
        for (int i = 0; i < data.blogPosts.length(); i++) {
            JSONObject post = data.blogPosts.getJSONObject(i);
            if (post.getString("id").equals(params.get("postId"))) {
                post.put("visit", String.valueOf(Integer.parseInt(post.getString("visit")) + 1));
                reply.put(post);
            }
        }
        return reply;
    }
}
