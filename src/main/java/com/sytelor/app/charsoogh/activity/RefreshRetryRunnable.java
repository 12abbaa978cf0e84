/*
 * Retry action for the my-ads list; running it loads the user's ads again.
 */
package com.sytelor.app.charsoogh.activity;

class RefreshRetryRunnable implements Runnable {
    final MyAdsErrorListener handler;

    RefreshRetryRunnable(MyAdsErrorListener handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadMyAds();
    }
}
