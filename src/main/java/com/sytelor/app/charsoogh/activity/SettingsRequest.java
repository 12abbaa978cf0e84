package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The splash screen's settings load: the index action, whose reply carries the server's settings
 * and cities, for the city chosen so far ("" on the first start).
 */
class SettingsRequest extends com.android.volley.toolbox.StringRequest {
    final SplashActivity activity;

    SettingsRequest(SplashActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getIndex");
        params.put("city", activity.settings.getCityId());
        return params;
    }
}
