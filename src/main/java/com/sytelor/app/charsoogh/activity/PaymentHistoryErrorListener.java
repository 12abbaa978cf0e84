package com.sytelor.app.charsoogh.activity;

/**
 * On a request error, offers a retry that reloads the payments.
 */
class PaymentHistoryErrorListener implements c.c.c.r.a_2 {
    final PaymentHistoryActivity activity;

    PaymentHistoryErrorListener(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.showRetry(new PaymentHistoryRetryRunnable(this));
    }
}
