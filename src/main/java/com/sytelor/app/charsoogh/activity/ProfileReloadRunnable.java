package com.sytelor.app.charsoogh.activity;

/**
 * Retry action for ProfileErrorListener; reloads the profile screen.
 */
class ProfileReloadRunnable implements Runnable {
    final ProfileErrorListener listener;

    ProfileReloadRunnable(ProfileErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reload();
    }
}
