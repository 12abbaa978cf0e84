/*
 * Handles the result of a purchase flow. A failed result shows a connection toast, and an invalid
 * purchase shows an error toast. A valid purchase of one of the three known skus shows loading and
 * is consumed, with the result going to consumeListener.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import app.module.core.common.billing.BillingHelper;
import app.module.core.common.billing.BillingResult;
import app.module.core.common.billing.Purchase;

import ir.turboo.app.android.R;

class UpgradePurchaseListener implements BillingHelper.PurchaseListener {
    final UpgradeActivity activity;

    UpgradePurchaseListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("charsoogh", "Purchase finished: " + result + ", purchase: " + purchase);

        // The helper is checked before the result, so a cleared helper ends the flow without any
        // toast.
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!activity.isValidPurchase(purchase)) {
            Toast.makeText(activity, activity.getString(R.string.error_submitting_buy), Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d("charsoogh", "Purchase successful.");

        // This check uses case-sensitive equals, while the consume listener matches with
        // equalsIgnoreCase. A valid purchase of an unknown sku is neither consumed nor reported.
        if (purchase.getSku().equals(UpgradeActivity.skuTenPremade) || purchase.getSku().equals(UpgradeActivity.skuCustom) || purchase.getSku().equals(UpgradeActivity.skuFiftyPremade)) {
            activity.showLoading();
            activity.billingHelper.consume(purchase, activity.consumeListener);
        }
    }
}
