/*
 * Volley string request for a user's profile data that carries its form parameters through
 * getParams, built from the owning UserProfileActivity.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class UserProfileRequest extends com.android.volley.toolbox.StringRequest {

    final UserProfileActivity activity;

    UserProfileRequest(UserProfileActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley calls getParams when it builds the request body, so userId is read from the
        // activity at send time, not at construction; the pair action=userProfileData and userId
        // form the body for methods that have one, such as POST.
        Map<String, String> params = new HashMap<>();
        params.put("action", "userProfileData");
        params.put("userId", activity.userId);
        return params;
    }
}
