package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class UserProfileRequest extends c.c.c.a.m_2 {

    final UserProfileActivity activity;

    UserProfileRequest(UserProfileActivity activity, int method, String url, c.c.c.r.b_2 listener, c.c.c.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "userProfileData");
        params.put("userId", activity.userId);
        return params;
    }
}
