/*
 * Form body for the plans screen request: the getPlansData action plus the session's user id.
 * Volley reads it when it builds a request that carries a body.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class PlansRequest extends com.android.volley.toolbox.StringRequest {
    final PlansActivity activity;

    PlansRequest(PlansActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getPlansData");
        params.put("userId", activity.session.getUserId());
        return params;
    }
}
