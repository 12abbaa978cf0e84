package com.sytelor.app.charsoogh.activity;

class FetchRunnable implements Runnable {

    final FetchTrigger trigger;


    FetchRunnable(FetchTrigger trigger) {
        this.trigger = trigger;
    }


    @Override
    public void run() {
        // Calls fetchData on the trigger's activity, on whichever thread runs this.
        trigger.activity.fetchData();
    }
}
