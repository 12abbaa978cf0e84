/*
 * Retry action after the splash response could not be used: it calls requestIndex again on the
 * activity held by the response callback.
 */
package com.sytelor.app.charsoogh.activity;

class SplashFailureRetryRunnable implements Runnable {
    final SplashResponseCallback splashCallback;

    SplashFailureRetryRunnable(final SplashResponseCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    @Override
    public void run() {
        splashCallback.activity.requestIndex();
    }
}
