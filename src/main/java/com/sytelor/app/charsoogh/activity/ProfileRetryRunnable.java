/*
 * Retry action for an unreadable profile reply; running it loads the profile again.
 */
package com.sytelor.app.charsoogh.activity;

class ProfileRetryRunnable implements Runnable {
    final ProfileResponseHandler handler;

    ProfileRetryRunnable(ProfileResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadProfile();
    }
}
