/*
 * Retry action created by UserProfileResponseListener when a reply can't be used; it calls the
 * activity's loadProfile again.
 */
package com.sytelor.app.charsoogh.activity;

class UserProfileRetryRunnable implements Runnable {
    final UserProfileResponseListener listener;

    UserProfileRetryRunnable(UserProfileResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadProfile();
    }
}
