/*
 * Sends a blog page fetch as form parameters. Volley calls getParams when it builds the body, so
 * the page and optional category captured at construction go out with a fixed action name.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class BlogPostsRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityBlog activity;
    final int page;
    final String categoryId;

    BlogPostsRequest(ActivityBlog activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page, String categoryId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
        this.categoryId = categoryId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getBlogPosts");
        map.put("page", page + "");
        // A null category leaves catId out entirely, so no category filter is sent.
        if (categoryId != null)
            map.put("catId", categoryId);
        return map;
    }

};
