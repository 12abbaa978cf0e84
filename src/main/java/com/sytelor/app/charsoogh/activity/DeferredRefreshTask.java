package com.sytelor.app.charsoogh.activity;

class DeferredRefreshTask implements Runnable {

    final ProfileResponseListener host;

    DeferredRefreshTask(ProfileResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.reload();
    }
}
