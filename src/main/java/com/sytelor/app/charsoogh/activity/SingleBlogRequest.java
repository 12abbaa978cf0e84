package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one blog post by its id; the reply is an array whose first entry is the post.
 */
class SingleBlogRequest extends com.android.volley.toolbox.StringRequest {
    final ActivitySingleBlog activity;

    SingleBlogRequest(ActivitySingleBlog activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getSingleBlog");
        params.put("postId", activity.postId);
        return params;
    }
}
