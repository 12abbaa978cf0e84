package com.sytelor.app.charsoogh.activity;

/**
 * A network error hides the loading indicator and offers to reload the premium data.
 */
class UpgradeErrorListener implements c.c.c.r.a_2 {
    final UpgradeActivity activity;

    UpgradeErrorListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.hideLoading();
        activity.showRetry(new UpgradeReloadRunnable(this));
    }
}
