package com.sytelor.app.charsoogh.activity;

class SplashErrorListener implements c.c.c.r.a_2 {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w requestError) {
        // On a network failure, offers a retry that calls loadIndex again.
        activity.showRetryDialog(new SplashRetryRunnable(this));
    }
}
