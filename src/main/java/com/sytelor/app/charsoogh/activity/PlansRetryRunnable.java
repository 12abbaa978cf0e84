/*
 * Retry action from the plans error dialog; it calls loadPlans on the plans screen again.
 */
package com.sytelor.app.charsoogh.activity;

class PlansRetryRunnable implements Runnable {
    final PlansErrorListener host;

    PlansRetryRunnable(PlansErrorListener plansErrorListener) {
        this.host = plansErrorListener;
    }

    @Override
    public void run() {
        host.activity.loadPlans();
    }
}
