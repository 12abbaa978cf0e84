/*
 * Retry action created by UserProfileErrorListener that calls the profile activity's loadProfile
 * again.
 */
package com.sytelor.app.charsoogh.activity;

class LoadRetryRunnable implements Runnable {
    final UserProfileErrorListener listener;

    LoadRetryRunnable(UserProfileErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadProfile();
    }
}
