package com.sytelor.app.charsoogh.activity;

/**
 * Any splash network error shows a retry that repeats the index request.
 */
class SplashErrorCallback implements c.c.c.r.a_2 {
    final SplashActivity activity;

    SplashErrorCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.showRetry(new SplashErrorRetryRunnable(this));
    }
}
