/*
 * On any network error while loading the splash index, shows the retry view; retrying calls
 * requestIndex again through SplashErrorRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

class SplashErrorCallback implements com.android.volley.Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new SplashErrorRetryRunnable(this));
    }
}
