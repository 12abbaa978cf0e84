package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the comments of the activity's post. The parameters are read from the activity each
 * time getParams() runs.
 */
class CommentsRequest extends com.android.volley.toolbox.StringRequest {

    final CommentsActivity activity;

    CommentsRequest(CommentsActivity activity, int method, String url , com.android.volley.Response.Listener<String> res, com.android.volley.Response.ErrorListener erroListener) {
        super(method, url, res, erroListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getComment");
        params.put("postId", activity.postId);
        // Sent as text through string concatenation.
        params.put("isWoo", activity.isWoo+ "");
        return params;
    }
}
