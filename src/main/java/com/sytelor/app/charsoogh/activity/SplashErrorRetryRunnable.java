/*
 * Retry action after a splash network error: it reissues the index request on the activity held by
 * the stored callback.
 */
package com.sytelor.app.charsoogh.activity;

class SplashErrorRetryRunnable implements Runnable {
    final SplashErrorCallback owner;

    SplashErrorRetryRunnable(final SplashErrorCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.requestIndex();
    }
}
