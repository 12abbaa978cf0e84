package com.sytelor.app.charsoogh.activity;

/**
 * On a c.c.c.w error, shows a retry that reloads the profile screen.
 */
class ProfileResponseListener implements com.android.volley.Response.ErrorListener {
    final ProfileActivity activity;

    ProfileResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.showRetry(new ProfileReloadRunnable(this));
    }
}
