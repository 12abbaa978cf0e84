/*
 * Posts the request for a category's fields, naming the action and sending the activity's
 * category, post and city ids as form parameters.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class EditAdvertiseFieldsRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityEditAdvertise activity;

    EditAdvertiseFieldsRequest(ActivityEditAdvertise activity,
                          int method,
                          String url,
                          com.android.volley.Response.Listener listener,
                          com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCatFields");
        params.put("catId", activity.categoryId);
        params.put("postId", activity.postId);
        params.put("city", activity.settings.getCityId());
        return params;
    }
}
