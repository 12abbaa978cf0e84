/*
 * Stand-in for the app's backend server: sendComment (fields postId, isWoo, userId, text, rating).
 * A known user's comment of at least 4 letters, rated 1 to 5, is added to the post's comments.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

class SendCommentAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = PostingAction.userById(data, params.getOrDefault("userId", ""));
        String text = params.getOrDefault("text", "").trim();
        String rating = params.getOrDefault("rating", "");
        JSONObject reply = new JSONObject().put("status", "false");
        if (user == null) {
            return reply.put("msg", "Log in to comment.");
        }
        if (text.length() < 4 || !rating.matches("[1-5]")) {
            return reply.put("msg", "The comment is too short.");
        }
        data.comments.put(new JSONObject().put("id", String.valueOf(data.comments.length() + 1))
                .put("postId", params.getOrDefault("postId", "")).put("isWoo", params.getOrDefault("isWoo", "true"))
                .put("username", user.optString("display_name")).put("date", LocalDate.now().toString())
                .put("text", text).put("rating", rating));
        return reply.put("status", "true").put("msg", "Your comment was sent.");
    }
}
