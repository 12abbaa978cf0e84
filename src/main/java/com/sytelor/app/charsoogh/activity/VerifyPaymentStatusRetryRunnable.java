/*
 * Retry action after a refused payment status; running it verifies the payment again with the same
 * category, premium and ladder ids.
 */
package com.sytelor.app.charsoogh.activity;

class VerifyPaymentStatusRetryRunnable implements Runnable {
    final PaymentResponseHandler response;

    VerifyPaymentStatusRetryRunnable(PaymentResponseHandler response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.verifyPayment(response.categoryId, response.premiumId, response.ladderId);
    }
}
