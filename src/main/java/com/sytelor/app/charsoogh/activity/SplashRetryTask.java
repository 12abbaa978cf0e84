/*
 * Retry action that calls loadSettings on the splash activity held by the given
 * SettingsResponseListener.
 */
package com.sytelor.app.charsoogh.activity;

class SplashRetryTask implements Runnable {
    final SettingsResponseListener listener;

    SplashRetryTask(SettingsResponseListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.activity.loadSettings();
    }
}
