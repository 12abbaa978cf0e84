package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the stored user's profile. Its parameters are the action name and the user id.
 */
class ProfileDetailsRequest extends c.c.c.a.m_2 {
    final ProfileActivity activity;

    ProfileDetailsRequest(ProfileActivity p, int get, String response, c.c.c.r.b_2 string, c.c.c.r.a_2 map) {
        super(get, response, string, map);
        activity = p;
    }

    @Override
    protected Map<String, String> q() {
        String action = "action";
        Map<String, String> params = new HashMap<>();
        params.put(action, "getProfileDetails");
        params.put("userId", activity.settings.getUserId());
        return params;
    }


}
