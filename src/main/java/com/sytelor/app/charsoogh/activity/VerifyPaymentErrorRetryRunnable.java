/*
 * Retry action after a failed payment-check request; running it verifies the payment again with
 * the premium, featured and ladder values the error listener kept.
 */
package com.sytelor.app.charsoogh.activity;

class VerifyPaymentErrorRetryRunnable implements Runnable {
    final VerifyPaymentErrorListener response;

    VerifyPaymentErrorRetryRunnable(VerifyPaymentErrorListener response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.verifyPayment(response.premium, response.featured, response.ladder);
    }
}
