/*
 * Retry action that reissues the payment call using the arguments stored on the error listener
 * that created it.
 */
package com.sytelor.app.charsoogh.activity;

  class PremiumPaymentRunnable implements Runnable {

    final PremiumPaymentErrorListener callback;

    PremiumPaymentRunnable(PremiumPaymentErrorListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.payForPremium(callback.postId, callback.selectedCat, callback.isLadder, callback.isFeatured, callback.coupon);
    }

}
