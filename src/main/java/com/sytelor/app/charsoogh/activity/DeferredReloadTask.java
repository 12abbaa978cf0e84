package com.sytelor.app.charsoogh.activity;

class DeferredReloadTask implements Runnable {
    final RefreshListener host;

    DeferredReloadTask(RefreshListener host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.reload();
    }
}
