package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the comments of the activity's post. The parameters are read from the activity each
 * time q() runs.
 */
class CommentsRequest extends c.c.c.a.m_2 {

    final CommentsActivity activity;

    CommentsRequest(CommentsActivity activity, int method, String url , c.c.c.r.b_2<String> res, c.c.c.r.a_2 erroListener) {
        super(method, url, res, erroListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getComment");
        params.put("postId", activity.postId);
        // Sent as text through string concatenation.
        params.put("isWoo", activity.isWoo+ "");
        return params;
    }
}
