/*
 * When payment verification fails, shows UpgradeActivity's error panel with a retry built on this
 * listener. Through this listener the retry can reach the activity and the stored premium,
 * featured and ladder values.
 */
package com.sytelor.app.charsoogh.activity;

class VerifyPaymentErrorListener implements com.android.volley.Response.ErrorListener {
    final String premium;
    final String featured;
    final String ladder;
    final UpgradeActivity activity;

    VerifyPaymentErrorListener(UpgradeActivity upgradeActivity, String premium, String featured, String ladder) {
        activity = upgradeActivity;
        this.premium = premium;
        this.featured = featured;
        this.ladder = ladder;
    }

    // Called when the request fails.
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showError(new VerifyPaymentErrorRetryRunnable(this));
    }
}
