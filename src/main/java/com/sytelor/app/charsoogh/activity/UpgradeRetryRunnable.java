/*
 * Retry action that reruns loadData on the upgrade screen after the reply could not be parsed.
 */
package com.sytelor.app.charsoogh.activity;

class UpgradeRetryRunnable implements Runnable {
    final UpgradeResponseHandler host;

    UpgradeRetryRunnable(UpgradeResponseHandler host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.loadData();
    }
}
