package com.sytelor.app.charsoogh.activity;

class SendVerifyRunnable implements Runnable {
    final VerifyErrorListener host;

    SendVerifyRunnable(VerifyErrorListener verifyErrorListener) {
        this.host = verifyErrorListener;
    }

    @Override
    public void run() {
        // Resends using the number and code captured when the request failed.
        host.activity.sendVerifyRequest(host.number, host.code);
    }
}
