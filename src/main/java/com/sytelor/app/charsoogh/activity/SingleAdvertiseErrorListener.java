package com.sytelor.app.charsoogh.activity;

/**
 * Any request error shows a retry that reloads the post.
 */
class SingleAdvertiseErrorListener implements c.c.c.r.a_2 {
    final ActivitySingleAdvertise advertise;

    SingleAdvertiseErrorListener(ActivitySingleAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void a(c.c.c.w error) {
        advertise.showRetry(new SingleAdvertiseRetryRunnable(this));
    }
}
