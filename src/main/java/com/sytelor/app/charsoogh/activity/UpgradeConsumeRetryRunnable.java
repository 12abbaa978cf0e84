/*
 * Retry action for a failed consume; run() reloads the UpgradeActivity held by the given listener.
 */
package com.sytelor.app.charsoogh.activity;

class UpgradeConsumeRetryRunnable implements Runnable {
    final UpgradeConsumeListener listener;

    UpgradeConsumeRetryRunnable(UpgradeConsumeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reload();
    }
}
