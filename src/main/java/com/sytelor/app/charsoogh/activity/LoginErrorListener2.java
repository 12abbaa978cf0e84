package com.sytelor.app.charsoogh.activity;

class LoginErrorListener2 implements c.c.c.r.a_2 {
    final LoginActivity activity;

    LoginErrorListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        // Any request error offers a retry that sends the registration SMS again.
        activity.showRetry(new LoginRetryRunnable(this));
    }
}
