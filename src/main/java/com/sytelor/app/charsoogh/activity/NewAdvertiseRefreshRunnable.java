/*
 * Retry action created by NewAdvertiseFieldsErrorListener. run() reaches the new-advertise screen
 * through that listener and reloads it.
 */
package com.sytelor.app.charsoogh.activity;

class NewAdvertiseRefreshRunnable implements Runnable {
    final NewAdvertiseFieldsErrorListener listener;

    NewAdvertiseRefreshRunnable(NewAdvertiseFieldsErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.advertise.reload();
    }
}
