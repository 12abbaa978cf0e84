package com.sytelor.app.charsoogh.activity;

class VerifyErrorListener implements c.c.c.r.a_2 {
    final ActivityVerifySms activity;
    final String number;
    final String token;

    /**
     * Keeps the number and token so a retry resends exactly the same verify request.
     */
    VerifyErrorListener(ActivityVerifySms activity, String fixed, String exist) {
        this.activity = activity;
        this.number = fixed;
        this.token = exist;
    }

    @Override
    public void a(c.c.c.w requestError) {
        activity.showRetryDialog(new SendVerifyRunnable(this));
    }
}
