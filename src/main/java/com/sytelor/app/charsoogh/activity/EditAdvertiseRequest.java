package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one post for editing. city and postId are read from the screen when q() runs.
 */
class EditAdvertiseRequest extends c.c.c.a.m_2 {
    final ActivityEditAdvertise advertise;

    EditAdvertiseRequest(ActivityEditAdvertise advertise, int method, String url, c.c.c.r.b_2 listener, c.c.c.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.advertise = advertise;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getSinglePostForEdit");
        params.put("city", advertise.session.getCity());
        params.put("postId", advertise.postId);
        return params;
    }
}
