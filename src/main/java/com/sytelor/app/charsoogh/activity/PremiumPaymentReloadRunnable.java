/*
 * Retry action for UpgradeActivity's premium payment listener. It calls loadData on that
 * listener's owner to fetch the data again.
 */
package com.sytelor.app.charsoogh.activity;

class PremiumPaymentReloadRunnable implements Runnable {
    final UpgradeActivity.PremiumPaymentResponseListener host;

    PremiumPaymentReloadRunnable(UpgradeActivity.PremiumPaymentResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.owner.loadData();
    }
}
