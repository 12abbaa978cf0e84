/*
 * Volley string request for a page's details, whose form parameters are the action getPageDetails
 * and the activity's pageId.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class PageDetailsRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityPage activity;

    PageDetailsRequest(ActivityPage activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Volley calls this when it builds the request body, so pageId is read at send time, not when
     * the request is created.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getPageDetails");
        params.put("pageId", activity.pageId);
        return params;
    }
}
