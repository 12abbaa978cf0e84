package com.sytelor.app.charsoogh.activity;

/**
 * On a Volley error, shows a retry that reloads the profile screen.
 */
class ProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final ProfileActivity activity;

    ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.showRetry(new ProfileReloadRunnable(this));
    }
}
