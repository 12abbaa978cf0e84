/*
 * Retry action for the payment history screen; running it calls loadPayments on the activity
 * again.
 */
package com.sytelor.app.charsoogh.activity;

class PaymentHistoryRetryRunnable implements Runnable {
    final PaymentHistoryErrorListener owner;

    PaymentHistoryRetryRunnable(PaymentHistoryErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadPayments();
    }
}
