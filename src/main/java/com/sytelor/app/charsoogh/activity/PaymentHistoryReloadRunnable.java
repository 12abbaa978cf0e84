/*
 * Retry action that reloads payment history by calling loadData on the activity held by the
 * response listener that owns it.
 */
package com.sytelor.app.charsoogh.activity;

class PaymentHistoryReloadRunnable implements Runnable {
    final PaymentHistoryResponseListener owner;

    PaymentHistoryReloadRunnable(PaymentHistoryResponseListener paymentHistoryResponseListener) {
        owner = paymentHistoryResponseListener;
    }

    @Override
    public void run() {
        owner.activity.loadData();
    }
}
