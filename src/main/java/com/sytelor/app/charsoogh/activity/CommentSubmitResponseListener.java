/*
 * Handles the server's reply to a sent comment. It clears the loading panel first, then parses the
 * body as JSON and acts on its status.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONObject;

/**
 * The reply to a sent comment, {status, msg}: on success the list is loaded again; otherwise the
 * server's message is shown.
 */
class CommentSubmitResponseListener implements com.android.volley.Response.Listener<String> {
    final CommentsActivity activity;

    CommentSubmitResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject reply = new JSONObject(response);
            // The status is compared as text with case ignored, so a JSON true or a "TRUE" string
            // both count. Any other value goes to the message branch.
            if (reply.get("status").toString().equalsIgnoreCase("true")) {
                Toast.makeText(activity, activity.getString(R.string.comment_submitted), Toast.LENGTH_SHORT).show();
                activity.loadComments();
            } else {
                // When msg is absent, optString falls back to the generic connection message.
                Toast.makeText(activity, reply.optString("msg", activity.getString(R.string.connection_problem)), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // A body that is not JSON, or that has no status key, ends here.
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
        }
    }
}
