package com.sytelor.app.charsoogh.activity;

/**
 * Retry action from the splash error panel; it requests the index again.
 */
class SplashRetryRunnable implements Runnable {
    final SplashErrorListener host;

    SplashRetryRunnable(SplashErrorListener splashErrorListener) {
        this.host = splashErrorListener;
    }

    @Override
    public void run() {
        host.activity.requestIndex();
    }
}
