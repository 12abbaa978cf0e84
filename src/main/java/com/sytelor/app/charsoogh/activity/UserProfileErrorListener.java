/*
 * Volley error listener that, for every error and without reading its details, offers a retry on
 * the user profile activity through LoadRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

class UserProfileErrorListener implements com.android.volley.Response.ErrorListener {

    final UserProfileActivity activity;

    UserProfileErrorListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new LoadRetryRunnable(this));
    }
}
