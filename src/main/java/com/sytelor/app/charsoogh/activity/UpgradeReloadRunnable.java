/*
 * Retry action that reruns loadData on the upgrade screen, reached through the error listener it
 * holds.
 */
package com.sytelor.app.charsoogh.activity;

class UpgradeReloadRunnable implements Runnable {
    final UpgradeErrorListener host;

    UpgradeReloadRunnable(UpgradeErrorListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.activity.loadData();
    }
}
