package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class SplashIndexRequest extends com.android.volley.toolbox.StringRequest {

    final  SplashActivity activity;
    SplashIndexRequest(SplashActivity s, int get, String url, com.android.volley.Response.Listener string, com.android.volley.Response.ErrorListener map) {
        super(get, url, string, map);
        activity = s;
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
