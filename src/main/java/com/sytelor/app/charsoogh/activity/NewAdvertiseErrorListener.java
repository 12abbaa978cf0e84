package com.sytelor.app.charsoogh.activity;

class NewAdvertiseErrorListener implements c.c.c.r.a_2 {
    final ActivityNewAdvertise activity;

    NewAdvertiseErrorListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w requestError) {
        // Hides loading before offering a retry that resubmits the same ad.
        activity.hideLoading();
        activity.showRetryDialog(new RefreshRunnable(this));
    }
}
