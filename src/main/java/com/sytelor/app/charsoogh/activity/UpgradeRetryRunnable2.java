package com.sytelor.app.charsoogh.activity;

/**
 * Retry action after a failed consume; reloads the upgrade screen.
 */
class UpgradeRetryRunnable2 implements Runnable {
    final UpgradeConsumeListener listener;

    UpgradeRetryRunnable2(UpgradeConsumeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reload();
    }
}
