/*
 * On a failed payment history request, shows a retry whose runnable reloads the payments; this
 * path does not call hideLoading.
 */
package com.sytelor.app.charsoogh.activity;

class PaymentHistoryErrorListener implements com.android.volley.Response.ErrorListener {
    final PaymentHistoryActivity activity;

    PaymentHistoryErrorListener(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new PaymentHistoryRetryRunnable(this));
    }
}
