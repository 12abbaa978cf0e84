package com.sytelor.app.charsoogh.activity;

class DeferredReloadTask implements Runnable {
    final ProfileResponseListener host;

    DeferredReloadTask(ProfileResponseListener host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.reload();
    }
}
