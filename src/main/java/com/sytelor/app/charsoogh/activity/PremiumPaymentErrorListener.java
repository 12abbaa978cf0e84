/*
 * Handles a failed premium payment by hiding the loader and offering a retry. It keeps every
 * argument of the original call so the retry runnable can repeat that call unchanged.
 */
package com.sytelor.app.charsoogh.activity;

class PremiumPaymentErrorListener implements com.android.volley.Response.ErrorListener {

    final UpgradeActivity activity;
    final String postId;
    final String selectedCat;
    final String isLadder;
    final String isFeatured;
    final String coupon;

    PremiumPaymentErrorListener(UpgradeActivity activity, String postId, String selectedCat, String isLadder, String isFeatured, String coupon) {
        this.activity = activity;
        this.postId = postId;
        this.selectedCat = selectedCat;
        this.isLadder = isLadder;
        this.isFeatured = isFeatured;
        this.coupon = coupon;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideLoading();
        // The retry reads its arguments from this listener's fields, so they must mirror the
        // failed request.
        activity.showRetry(new PremiumPaymentRunnable(this));
    }

}
