package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the ads for the user id and city id stored in settings. Both are read when the
 * parameters are built.
 */
class GetUserAdsRequest extends c.c.c.a.m_2 {
    final MyAdsActivity activity;

    GetUserAdsRequest(MyAdsActivity myAdsActivity, int method, String url, c.c.c.r.b_2 listener, c.c.c.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        activity = myAdsActivity;
    }

    // Request parameters.
    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "getUserAds");
        params.put("city", activity.settings.getCityId());
        params.put("userId", activity.settings.getUserId());

        return params;
    }
}
