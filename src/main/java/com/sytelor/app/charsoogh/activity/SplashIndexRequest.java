/*
 * Builds the form params asking for page 1 of the home index of the stored city. Volley asks for
 * these params when the request is sent, so the city id is read then, not when the request is
 * created.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class SplashIndexRequest extends com.android.volley.toolbox.StringRequest {

    final  SplashActivity activity;
    SplashIndexRequest(SplashActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        String action = "action";
        Map<String, String> params = new HashMap<>();
        params.put(action, "getIndex");
        params.put("city", activity.settings.getCityId());
        params.put("page", "1");
        return params;
    }
}
