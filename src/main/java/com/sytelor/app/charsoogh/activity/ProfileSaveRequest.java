/*
 * Volley string request that saves the profile with action setProfileDetails. It sends the session
 * user id, six text fields, the location and avatarState, all taken from ProfileActivity. Only
 * map_show is fixed at construction.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Save-profile request. Every form field is read when getParams() runs, so edits made after construction
 * are still sent.
 */
class ProfileSaveRequest extends com.android.volley.toolbox.StringRequest {
    final ProfileActivity activity;
    /**
     * The one value captured when the request is built; it is sent as map_show.
     */
    final String mapShow;

    ProfileSaveRequest(ProfileActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String mapShow) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.mapShow = mapShow;
    }


    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "setProfileDetails");
        // The user id comes from the session, not from the form.
        params.put("userId", activity.session.getUserId());
        params.put("name", activity.nameEt.getText().toString());
        params.put("family", activity.familyEt.getText().toString());
        params.put("email", activity.emailEt.getText().toString());
        params.put("address", activity.addressEt.getText().toString());
        params.put("description", activity.descriptionEt.getText().toString());
        params.put("display_name", activity.displayNameEt.getText().toString());
        params.put("map_show", mapShow);
        // lat, long and avatar are taken from the activity's fields as they stand when the body is
        // built. For example, a location picked after construction is still the one sent.
        params.put("lat", activity.latitude);
        params.put("long", activity.longitude);
        params.put("avatar", activity.avatarState);
        return params;
    }
}
