package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that sends the registration SMS again from the login screen.
 */
class LoginRetryRunnable implements Runnable {
    final LoginErrorListener2 listener;

    LoginRetryRunnable(LoginErrorListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.sendRegisterSms();
    }
}
