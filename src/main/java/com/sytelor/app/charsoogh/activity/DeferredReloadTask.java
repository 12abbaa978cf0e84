/*
 * Runnable that calls reload on the activity reached through its ProfileErrorListener host.
 */
package com.sytelor.app.charsoogh.activity;

class DeferredReloadTask implements Runnable {
    final ProfileErrorListener host;

    DeferredReloadTask(ProfileErrorListener host) {
        this.host = host;
    }

    public void run() {
        this.host.activity.reload();
    }
}
