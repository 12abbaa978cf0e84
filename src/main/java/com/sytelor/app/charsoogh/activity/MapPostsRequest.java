package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The ads to show on the full-width map: those of the chosen city that have a location.
 */
class MapPostsRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityFullWidthMap map;

    MapPostsRequest(ActivityFullWidthMap map, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.map = map;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getMapPosts");
        params.put("city", map.settings.getCityId());
        return params;
    }
}
