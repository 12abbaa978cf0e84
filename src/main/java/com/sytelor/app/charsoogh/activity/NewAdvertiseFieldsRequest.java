package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields request for the chosen category. catId and city are read when getParams() runs, not at
 * construction.
 */
class NewAdvertiseFieldsRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityNewAdvertise advertise;

    NewAdvertiseFieldsRequest(ActivityNewAdvertise advertise, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.advertise = advertise;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCatFields");
        params.put("catId", advertise.catId);
        params.put("city", advertise.session.getCity());
        return params;
    }
}
