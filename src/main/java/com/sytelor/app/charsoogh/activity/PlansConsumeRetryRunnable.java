/*
 * Retry action holding a PlansConsumeListener; it calls reload on that listener's plans activity.
 */
package com.sytelor.app.charsoogh.activity;

class PlansConsumeRetryRunnable implements Runnable {
    final PlansConsumeListener listener;

    PlansConsumeRetryRunnable(PlansConsumeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.reload();
    }
}
