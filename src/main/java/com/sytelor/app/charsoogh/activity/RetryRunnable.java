package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that reloads the upgrade screen's data through its owner.
 */
class RetryRunnable implements Runnable {
    final UpgradeActivity.RetryCallback host;

    RetryRunnable(UpgradeActivity.RetryCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.owner.loadData();
    }
}
