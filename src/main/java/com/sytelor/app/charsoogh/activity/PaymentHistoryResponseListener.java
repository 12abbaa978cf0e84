/*
 * Shows the payment history reply: loading is hidden and the content is shown before parsing, then
 * the JSON array goes to showPayments. A reply that is not a JSON array, or any failure inside
 * showPayments, leads to a retry offer.
 */
package com.sytelor.app.charsoogh.activity;

import org.json.JSONArray;

class PaymentHistoryResponseListener implements com.android.volley.Response.Listener<String> {
    final PaymentHistoryActivity activity;

    PaymentHistoryResponseListener(PaymentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            activity.showContent();
            JSONArray res = new JSONArray(response);
            activity.showPayments(res);

        } catch (Exception e) {
            activity.showRetry(new PaymentHistoryReloadRunnable(this));
        }
    }
}
