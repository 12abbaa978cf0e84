/*
 * Retry action for a failed category load: it reruns the selecting activity's loadData through the
 * error callback that created it.
 */
package com.sytelor.app.charsoogh.activity;

class CategoryErrorRetryRunnable implements Runnable {
    final CategoryErrorCallback errorCallback;

    CategoryErrorRetryRunnable(final CategoryErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void run() {
        errorCallback.activity.loadData();
    }
}
