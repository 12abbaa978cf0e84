package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that calls refresh on the ProfileResponseHandler's activity.
 */
class RefreshRunnable3 implements Runnable {
    final ProfileResponseHandler listener;

    RefreshRunnable3(ProfileResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refresh();
    }
}
