/*
 * Retry action that calls submitPlan on the listener's PlansActivity again with the same planId.
 */
package com.sytelor.app.charsoogh.activity;

class PlanSubmitRetryTask implements Runnable {
    final PlanSubmitListener listener;

    PlanSubmitRetryTask(PlanSubmitListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.activity.submitPlan(this.listener.planId);
    }
}
