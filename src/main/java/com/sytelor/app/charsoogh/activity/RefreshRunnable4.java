package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that reloads the data through the owning activity.
 */
class RefreshRunnable4 implements Runnable {
    final PaymentHistoryResponseListener owner;

    RefreshRunnable4(PaymentHistoryResponseListener paymentHistoryResponseListener) {
        owner = paymentHistoryResponseListener;
    }

    @Override
    public void run() {
        owner.activity.loadData();
    }
}
