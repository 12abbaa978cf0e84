/*
 * Finishes a billing consume. It hides loading and, on success, maps the purchased sku to one
 * applyPurchase slot and shows a toast. On failure it shows an error toast and a retry that
 * reloads UpgradeActivity.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import app.module.core.common.billing.BillingHelper;
import app.module.core.common.billing.BillingResult;
import app.module.core.common.billing.Purchase;

import ir.turboo.app.android.R;

class UpgradeConsumeListener implements BillingHelper.ConsumeListener {
    final UpgradeActivity activity;

    UpgradeConsumeListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {

        Log.d("charsoogh", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        activity.hideLoading();

        // A null billingHelper stops the flow here, after loading is already hidden, so nothing is
        // applied or reported.
        if (activity.billingHelper == null) return;

        if (result.isSuccess()) {
            // Each sku sets one applyPurchase argument to "yes": skuTenPremade the first,
            // skuCustom the second, skuFiftyPremade the third. An sku matching none still gets the
            // success toast but applies nothing.
            if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.skuTenPremade)) {
                activity.applyPurchase("yes", null, null);
            } else if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.skuCustom)) {
                activity.applyPurchase(null, "yes", null);
            } else if (purchase.getSku().equalsIgnoreCase(UpgradeActivity.skuFiftyPremade)) {
                activity.applyPurchase(null, null, "yes");
            }
            Toast.makeText(activity, activity.getString(R.string.your_payment_successfully_paid), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_submitting_buy), Toast.LENGTH_SHORT).show();
            activity.showRetry(new UpgradeConsumeRetryRunnable(this));
        }
        Log.d("charsoogh", "End consumption flow.");
    }
}
