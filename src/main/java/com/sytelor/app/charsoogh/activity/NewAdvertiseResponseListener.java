package com.sytelor.app.charsoogh.activity;

/**
 * On a c.c.c.w error, shows a retry that reloads the new-advertise screen.
 */
class NewAdvertiseResponseListener implements c.c.c.r.a_2 {
    final ActivityNewAdvertise advertise;

    NewAdvertiseResponseListener(ActivityNewAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void a(c.c.c.w volleyError) {
        advertise.showRetry(new NewAdvertiseRefreshRunnable(this));
    }
}
