/*
 * Runnable that, when run, calls reload on the activity held by the given ProfileErrorListener.
 */
package com.sytelor.app.charsoogh.activity;

class DeferredRefreshTask implements Runnable {

    final ProfileErrorListener host;

    DeferredRefreshTask(ProfileErrorListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.reload();
    }
}
