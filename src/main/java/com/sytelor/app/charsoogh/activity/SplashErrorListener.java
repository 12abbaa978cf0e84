package com.sytelor.app.charsoogh.activity;

class SplashErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        // On a network failure, offers a retry that calls requestIndex again.
        activity.showRetry(new SplashRetryRunnable(this));
    }
}
