/*
 * Retry action that reloads the single ad by calling loadPost on the screen held by its error
 * listener.
 */
package com.sytelor.app.charsoogh.activity;

class SingleAdvertiseRetryRunnable implements Runnable {
    final SingleAdvertiseErrorListener listener;

    SingleAdvertiseRetryRunnable(SingleAdvertiseErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.advertise.loadPost();
    }
}
