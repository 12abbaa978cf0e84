/*
 * Retry action for the advertise screen that calls loadAdvertise again and drops any Exception it
 * throws, so a failed retry is not passed on to the caller.
 */
package com.sytelor.app.charsoogh.activity;

class DelayedRefreshRunnable implements Runnable {
    final AdvertiseErrorListener listener;

    DelayedRefreshRunnable(AdvertiseErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            listener.activity.loadAdvertise();
        } catch (Exception ignore) {

        }
    }
}
