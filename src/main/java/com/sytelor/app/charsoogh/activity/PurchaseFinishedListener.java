/*
 * Handles the end of an in-app purchase. A failed result, or a purchase that fails verifyPurchase,
 * ends with a toast. A verified purchase whose SKU is in PlansActivity.skus is consumed through
 * consumeListener while the loading view is shown.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import com.local.app.main.billing.BillingHelper;
import com.local.app.main.billing.BillingResult;
import com.local.app.main.billing.Purchase;

import ir.turboo.app.android.R;

class PurchaseFinishedListener implements BillingHelper.PurchaseListener {
    final PlansActivity activity;

    PurchaseFinishedListener(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("charsoogh", "Purchase finished: " + result + ", purchase: " + purchase);

        // With no billingHelper, nothing is shown and nothing is consumed.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!activity.verifyPurchase(purchase)) {
            Toast.makeText(activity, activity.getString(R.string.error_submitting_buy), Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d("charsoogh", "Purchase successful.");

        // A verified purchase whose SKU matches no entry ends here with no message.
        for (int i = 0; i < PlansActivity.skus.length; i++) {
            if (purchase.getSku().equals(PlansActivity.skus[i])) {
                activity.showLoading();
                activity.billingHelper.consume(purchase, activity.consumeListener);
            }
        }
    }
}
