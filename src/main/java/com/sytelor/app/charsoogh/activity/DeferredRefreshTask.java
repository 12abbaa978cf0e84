package com.sytelor.app.charsoogh.activity;

class DeferredRefreshTask implements Runnable {

    final RefreshListener host;

    DeferredRefreshTask(RefreshListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.reload();
    }
}
