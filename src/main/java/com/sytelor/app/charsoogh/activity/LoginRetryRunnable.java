/*
 * Retry action created by RegisterSmsErrorListener that sends the registration SMS again through
 * the login activity.
 */
package com.sytelor.app.charsoogh.activity;

class LoginRetryRunnable implements Runnable {
    final RegisterSmsErrorListener listener;

    LoginRetryRunnable(RegisterSmsErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.sendRegisterSms();
    }
}
