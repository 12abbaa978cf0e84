/*
 * Volley string request that reports an advertise to the server. getParams sends the action
 * reportPost, the message given at construction, and the activity's postId, which is read when
 * Volley builds the body rather than when the request is created.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class ReportPostRequest extends com.android.volley.toolbox.StringRequest {
    final String message;
    final ActivitySingleAdvertise activity;

    ReportPostRequest(ActivitySingleAdvertise singleAdvertiseActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String message) {
        super(method, url, listener, errorListener);
        activity = singleAdvertiseActivity;
        this.message = message;
    }

    // Request parameters.
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "reportPost");
        params.put("msg", message);
        params.put("postId", activity.postId);

        return params;
    }
}
