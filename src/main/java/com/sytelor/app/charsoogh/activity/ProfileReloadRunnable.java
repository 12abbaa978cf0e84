package com.sytelor.app.charsoogh.activity;

/**
 * Retry action for ProfileResponseListener; reloads the profile screen.
 */
class ProfileReloadRunnable implements Runnable {
    final ProfileResponseListener listener;

    ProfileReloadRunnable(ProfileResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reload();
    }
}
