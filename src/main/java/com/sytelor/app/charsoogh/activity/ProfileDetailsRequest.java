package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the stored user's profile. Its parameters are the action name and the user id.
 */
class ProfileDetailsRequest extends com.android.volley.toolbox.StringRequest {
    final ProfileActivity activity;

    ProfileDetailsRequest(ProfileActivity p, int get, String response, com.android.volley.Response.Listener string, com.android.volley.Response.ErrorListener map) {
        super(get, response, string, map);
        activity = p;
    }

    @Override
    protected Map<String, String> getParams() {
        String action = "action";
        Map<String, String> params = new HashMap<>();
        params.put(action, "getProfileDetails");
        params.put("userId", activity.settings.getUserId());
        return params;
    }


}
