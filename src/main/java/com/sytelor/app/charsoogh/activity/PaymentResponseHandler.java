/*
 * Handles the server's answer to a payment check on the upgrade screen, covering category, premium
 * and ladder purchases, each marked by a non-null id. On a true status each purchase present is
 * recorded through PaymentRecorder with its price and label, then a success message is shown. A
 * false status or any exception offers a retry that runs the same verification again with the same
 * ids.
 */
package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.PaymentRecorder;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class PaymentResponseHandler implements com.android.volley.Response.Listener<String> {
    final UpgradeActivity activity;
    final String categoryId;
    final String premiumId;
    final String ladderId;

    PaymentResponseHandler(UpgradeActivity activity,
                           String categoryId,
                           String premiumId,
                           String ladderId) {
        this.activity = activity;
        this.categoryId = categoryId;
        this.premiumId = premiumId;
        this.ladderId = ladderId;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            PaymentRecorder rec = new PaymentRecorder(activity);
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.get("status").toString().equals("true")) {
                // When several ids are set, each purchase is recorded, but the message keeps only
                // the last one set: ladder over premium, and premium over category.
                String message = "";
                if (categoryId != null) {
                    message = activity.getString(R.string.your_payment_successfully_done);
                    rec.record(activity.advertiseId, activity.catPrice, activity.getString(R.string.payment_for_premium_category));
                }
                if (premiumId != null) {
                    message = activity.getString(R.string.payment_for_premium_done);
                    rec.record(activity.advertiseId, activity.featuredPrice + "", activity.getString(R.string.payment_for_premium));
                }
                if (ladderId != null) {
                    message = activity.getString(R.string.ladder_done);
                    rec.record(activity.advertiseId, activity.ladderPrice + "", activity.getString(R.string.payment_for_ladder));
                }
                activity.showPaymentSuccess(message);
            } else {
                activity.showRetry(new VerifyPaymentStatusRetryRunnable(this));
            }
        } catch (Exception e) {
            activity.showRetry(new VerifyPaymentParseRetryRunnable(this));
        }
    }
}
