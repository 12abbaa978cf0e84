package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class PlansRequest extends c.c.c.a.m_2 {
    final PlansActivity activity;

    PlansRequest(PlansActivity activity, int method, String url, c.c.c.r.b_2 responseListener, c.c.c.r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        // Form fields are the action name and the stored user id, which the response uses for this
        // user's plan status.
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getPlansData");
        params.put("userId", activity.session.getUserId());
        return params;
    }
}
