package com.sytelor.app.charsoogh.activity;

class PageErrorListener implements c.c.c.r.a_2 {
    final ActivityPage activity;

    PageErrorListener(ActivityPage activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        // Any request error offers a retry that loads the page again.
        activity.showRetry(new PageRetryRunnable(this));
    }
}
