/*
 * Retry action created by VerifySmsErrorListener that calls the verify screen's sendRequest again.
 */
package com.sytelor.app.charsoogh.activity;

class VerifySmsRetryRunnable implements Runnable {
    final VerifySmsErrorListener listener;

    VerifySmsRetryRunnable(VerifySmsErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.sendRequest();
    }
}
