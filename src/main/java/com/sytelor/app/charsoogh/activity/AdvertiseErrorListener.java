package com.sytelor.app.charsoogh.activity;

class AdvertiseErrorListener implements c.c.c.r.a_2 {
    final ActivityEditAdvertise activity;

    AdvertiseErrorListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        // Hides loading first, then offers a retry that loads the advertise again.
        activity.hideLoading();
        activity.showRetry(new DelayedRefreshRunnable(this));
    }
}
