/*
 * Retry action whose run() calls refresh() on the activity held by the given
 * ProfileResponseHandler.
 */
package com.sytelor.app.charsoogh.activity;

class ProfileStatusRetryRunnable implements Runnable {
    final ProfileResponseHandler listener;

    ProfileStatusRetryRunnable(ProfileResponseHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.refresh();
    }
}
