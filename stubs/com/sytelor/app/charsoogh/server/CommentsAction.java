/*
 * Stand-in for the app's backend server: getComment (fields postId, isWoo: "true" an ad, "false" a
 * blog post). The post's comments, oldest first: id, username, date, text, rating.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class CommentsAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONArray reply = new JSONArray();
        for (int i = 0; i < data.comments.length(); i++) {
            JSONObject comment = data.comments.getJSONObject(i);
            if (comment.getString("postId").equals(params.get("postId")) && comment.getString("isWoo").equals(params.get("isWoo"))) {
                reply.put(comment);
            }
        }
        return reply;
    }
}
