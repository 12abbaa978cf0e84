/*
 * Volley string request that asks the server for the current user's ads in the selected city.
 * Volley reads getParams when it builds the request body, so the city and user id come from the
 * activity's settings at send time, not at construction.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class GetUserAdsRequest extends com.android.volley.toolbox.StringRequest {
    final MyAdsActivity activity;

    GetUserAdsRequest(MyAdsActivity myAdsActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = myAdsActivity;
    }

    // Request parameters.
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "getUserAds");
        params.put("city", activity.settings.getCityId());
        params.put("userId", activity.settings.getUserId());

        return params;
    }
}
