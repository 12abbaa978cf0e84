package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class LostPasswordRequest extends c.c.c.a.m_2 {
    final LoginActivity activity;

    LostPasswordRequest(LoginActivity activity, int method, String url, c.c.c.r.b_2 responseListener, c.c.c.r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        // The only form field is the action name; no phone or user id goes with this request.
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "lostPassword");
        return params;
    }
}
