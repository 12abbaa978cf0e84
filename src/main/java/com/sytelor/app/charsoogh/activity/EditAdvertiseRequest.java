/*
 * Volley string request that fetches one post for editing by sending action getSinglePostForEdit.
 * The session city and postId come from ActivityEditAdvertise.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one post for editing. city and postId are read from the screen when getParams() runs.
 */
class EditAdvertiseRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityEditAdvertise advertise;

    EditAdvertiseRequest(ActivityEditAdvertise advertise, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.advertise = advertise;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getSinglePostForEdit");
        params.put("city", advertise.session.getCity());
        // postId must already be set on the activity when Volley builds the body, because it is
        // not captured at construction.
        params.put("postId", advertise.postId);
        return params;
    }
}
