package com.sytelor.app.charsoogh.activity;

/**
 * Retry action taking the same path as VerifyPaymentStatusRetryRunnable, using the same three ids.
 */
class VerifyPaymentParseRetryRunnable implements Runnable {
    final PaymentResponseHandler response;

    VerifyPaymentParseRetryRunnable(PaymentResponseHandler response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.verifyPayment(response.categoryId, response.premiumId, response.ladderId);
    }
}
