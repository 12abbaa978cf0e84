/*
 * A Volley string request whose form body carries one comment. The body holds the action name, the
 * activity's postId and isWoo flag, the session's user id, and the submission's text and rating.
 * Each value is read when Volley asks for the parameters.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a comment on the activity's post as the logged-in user.
 */
class CommentSubmitRequest extends com.android.volley.toolbox.StringRequest {
    final CommentSubmission submission;

    CommentSubmitRequest(CommentSubmission submission, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.submission = submission;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "sendComment");
        params.put("postId", submission.activity.postId);
        // Boolean and int values go as text: isWoo true becomes "true", and rating 4 becomes "4".
        params.put("isWoo", submission.activity.isWoo + "");
        params.put("userId", submission.activity.session.getUserId());
        params.put("text", submission.commentText);
        params.put("rating", submission.rating + "");
        return params;
    }
}
