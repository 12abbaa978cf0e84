/*
 * Retry action for a failed ad post. It calls submitAdvertise again and drops any exception that
 * call throws.
 */
package com.sytelor.app.charsoogh.activity;

class NewAdvertiseResubmitRunnable implements Runnable {
    final NewAdvertiseErrorListener host;

    NewAdvertiseResubmitRunnable(NewAdvertiseErrorListener newAdvertiseErrorListener) {
        this.host = newAdvertiseErrorListener;
    }

    @Override
    public void run() {
        try {
            host.activity.submitAdvertise();
        } catch (Exception ignored) {

        }
    }
}
