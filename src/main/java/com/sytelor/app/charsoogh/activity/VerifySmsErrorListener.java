package com.sytelor.app.charsoogh.activity;

class VerifySmsErrorListener implements c.c.c.r.a_2 {
    final ActivityVerifySms activity;

    VerifySmsErrorListener(ActivityVerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        // Any request error offers a retry that sends the verification request again.
        activity.showRetry(new VerifySmsRetryRunnable(this));
    }
}
