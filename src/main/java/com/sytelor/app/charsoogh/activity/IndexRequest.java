/*
 * Form request for the home index sent from the splash screen. Its body carries the getIndex
 * action, the city from the activity's settings, and always page 1.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class IndexRequest extends com.android.volley.toolbox.StringRequest {
    final SplashActivity activity;

    IndexRequest(SplashActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getIndex");
        params.put("city", activity.settings.getCity());
        params.put("page", "1");
        return params;
    }
}
