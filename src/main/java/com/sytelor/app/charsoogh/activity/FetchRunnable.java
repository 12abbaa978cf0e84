package com.sytelor.app.charsoogh.activity;

class FetchRunnable implements Runnable {

    final PaymentHistoryResponseListener trigger;


    FetchRunnable(PaymentHistoryResponseListener trigger) {
        this.trigger = trigger;
    }


    @Override
    public void run() {
        // Calls loadData on the trigger's activity, on whichever thread runs this.
        trigger.activity.loadData();
    }
}
