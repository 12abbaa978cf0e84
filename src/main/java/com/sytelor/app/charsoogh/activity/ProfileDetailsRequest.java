/*
 * A Volley string request for the user's profile details. It posts the action name and the stored
 * user id as form parameters, while the method, URL and listeners come from the caller.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class ProfileDetailsRequest extends com.android.volley.toolbox.StringRequest {
    final ProfileActivity activity;

    ProfileDetailsRequest(ProfileActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getProfileDetails");
        params.put("userId", activity.settings.getUserId());
        return params;
    }


}
