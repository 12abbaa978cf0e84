package com.sytelor.app.charsoogh.activity;

/**
 * Retry action taking the same path as UpgradeRetryPrimary, using the same three ids.
 */
class UpgradeRetrySecondary implements Runnable {
    final PaymentResponseHandler response;

    UpgradeRetrySecondary(PaymentResponseHandler response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.verifyPayment(response.categoryId, response.premiumId, response.ladderId);
    }
}
